/*
 * Generic reply wrapper carrying a single object payload; it has getters only, so callers read the
 * code before the data.
 */
package com.jalmelio.JalmeLioShop.base;

/** Envelope {code, msg, data}; code 0 is success. */
public class BaseObjectBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
