/*
 * A saved address as listed. It is Serializable, so it can be put whole into a Bundle, and its
 * address is one ready-made text line rather than region ids.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.io.Serializable;

/** address is the full text shown; is_default 1 marks the default address. */
public class AddressEntity implements Serializable {
    private int id;
    private String name;
    private String mobile;
    private String address;
    private int is_default;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_default() {
        return is_default;
    }
}
