/*
 * Local tile model, built in code rather than parsed from a reply; num stays 0 until setNum is
 * called.
 */
package com.jalmelio.JalmeLioShop.entity;

/** A tile of the my page: title, icon and a badge count. */
public class ToolBean {
    private String title;
    /**
     * imgRes is an int resource id.
     */
    private int imgRes;
    private int num;

    public ToolBean(String title, int imgRes) {
        this.title = title;
        this.imgRes = imgRes;
    }

    public String getTitle() {
        return title;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
