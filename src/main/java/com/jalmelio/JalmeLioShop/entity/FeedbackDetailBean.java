/*
 * One feedback entry in full: title, time and content text, the reply as text, and the images as a
 * list of strings.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.util.List;

public class FeedbackDetailBean {
    private String title;
    private String time;
    private String content;
    private String reply;
    private List<String> images;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public List<String> getImages() {
        return images;
    }
}
