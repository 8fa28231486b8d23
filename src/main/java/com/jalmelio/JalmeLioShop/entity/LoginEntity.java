/*
 * Login reply in its own envelope with code and msg, where data carries the token string.
 */
package com.jalmelio.JalmeLioShop.entity;

public class LoginEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
