/*
 * Update check result: an int state, the download address and the update text to show.
 */
package com.jalmelio.JalmeLioShop.entity;

/** state: 0 up to date, 2 forced update, other values an optional update. */
public class VersionEntity {
    private int state;
    private String download;
    private String content;

    public int getState() {
        return state;
    }

    public String getDownload() {
        return download;
    }

    public String getContent() {
        return content;
    }
}
