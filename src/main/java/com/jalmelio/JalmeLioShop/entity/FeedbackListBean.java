/*
 * A feedback list row: an int id plus title, time and state, all kept as text.
 */
package com.jalmelio.JalmeLioShop.entity;

public class FeedbackListBean {
    private int id;
    private String title;
    private String time;
    private String state;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getState() {
        return state;
    }
}
