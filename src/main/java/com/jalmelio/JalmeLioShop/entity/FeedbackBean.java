/*
 * Feedback form options: a list of feedback types, each an int id with a display name.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.util.List;

public class FeedbackBean {
    private List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }

    public static class TypesBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
