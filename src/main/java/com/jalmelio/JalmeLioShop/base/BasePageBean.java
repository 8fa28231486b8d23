/*
 * Paged reply wrapper: data holds one page of items plus the end flag, so a caller can stop asking
 * for pages once getIs_end() returns 1.
 */
package com.jalmelio.JalmeLioShop.base;

import java.util.List;

/** Envelope {code, msg, data: {list: [T], is_end}}; is_end 1 marks the last page. */
public class BasePageBean<T> {
    private int code;
    private String msg;
    private DataBean<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean<T> getData() {
        return data;
    }

    /**
     * Declares its own type parameter, separate from the outer T; the outer field binds it as
     * DataBean<T>.
     */
    public static class DataBean<T> {
        private List<T> list;
        private int is_end;

        public List<T> getList() {
            return list;
        }

        public int getIs_end() {
            return is_end;
        }
    }
}
