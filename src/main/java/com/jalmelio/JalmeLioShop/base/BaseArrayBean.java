/*
 * Generic reply wrapper whose payload is a list; it has getters only, so callers read getCode()
 * first and take getData() when it is 0.
 */
package com.jalmelio.JalmeLioShop.base;

import java.util.List;

/** Envelope {code, msg, data: [T]}; code 0 is success. */
public class BaseArrayBean<T> {
    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
