/*
 * Holds one url string and nothing else.
 */
package com.jalmelio.JalmeLioShop.entity;

/** An image address: the share poster or an uploaded image. */
public class ShareEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
