/*
 * Hot search words as a plain list of strings.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.util.List;

public class SearchHotEntity {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
