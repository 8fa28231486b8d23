/*
 * Account info: an int auth code; mobile, avatar and name as text; and about_url, the address of
 * an about page.
 */
package com.jalmelio.JalmeLioShop.entity;

public class InfoEntity {
    private int auth;
    private String mobile;
    private String about_url;
    private String avatar;
    private String name;

    public int getAuth() {
        return auth;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAbout_url() {
        return about_url;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }
}
