/*
 * A goods category: an int id and a display name.
 */
package com.jalmelio.JalmeLioShop.entity;

public class GoodsTypeEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
