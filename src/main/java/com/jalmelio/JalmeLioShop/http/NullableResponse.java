/*
 * Reply type for calls that return only a code and a message.
 */
package com.jalmelio.JalmeLioShop.http;

/** An answer without data: {code, msg}; code 0 is success. */
public class NullableResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
