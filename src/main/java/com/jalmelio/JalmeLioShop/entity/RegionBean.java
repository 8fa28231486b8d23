/*
 * Recursive region node: child holds the next level down, so the depth of the tree is set by the
 * data, not by the type.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.util.List;

/** A province, city or county with the regions under it. */
public class RegionBean {
    private int id;
    private String name;
    private List<RegionBean> child;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<RegionBean> getChild() {
        return child;
    }
}
