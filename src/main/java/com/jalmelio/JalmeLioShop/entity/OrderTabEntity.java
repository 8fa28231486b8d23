/*
 * Tab list for the order screen: each TabBean pairs the key sent to the server with its display
 * name and active flag.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.util.List;

/** Order tabs; tab is the key sent as tab/active_tab ("" = all), active 1 marks the requested one. */
public class OrderTabEntity {
    private List<TabBean> list;

    public List<TabBean> getList() {
        return list;
    }

    public static class TabBean {
        private String tab;
        private String name;
        private int active;

        public String getTab() {
            return tab;
        }

        public String getName() {
            return name;
        }

        public int getActive() {
            return active;
        }
    }
}
