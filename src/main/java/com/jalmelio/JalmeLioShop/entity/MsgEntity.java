/*
 * One message: an int id; title, content and time as text; and is_read as an int read flag.
 */
package com.jalmelio.JalmeLioShop.entity;

public class MsgEntity {
    private int id;
    private String title;
    private String content;
    private String time;
    private int is_read;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getIs_read() {
        return is_read;
    }
}
