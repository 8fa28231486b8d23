/*
 * One page of collected goods, with its own list and is_end flag instead of going through
 * BasePageBean.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.util.List;

public class GoodCollectionBean {
    private List<GoodsData> list;
    private int is_end;

    public List<GoodsData> getList() {
        return list;
    }

    public int getIs_end() {
        return is_end;
    }

    public static class GoodsData {
        private int id;
        private String name;
        private String cover;
        /**
         * price is a String, kept as sent rather than parsed as a number.
         */
        private String price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getPrice() {
            return price;
        }
    }
}
