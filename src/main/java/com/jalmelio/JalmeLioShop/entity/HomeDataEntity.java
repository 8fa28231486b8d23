/*
 * Home page payload: banner images, each with the int goods_id of the product it belongs to.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.util.List;

public class HomeDataEntity {
    private List<BannerBean> banner_list;

    public List<BannerBean> getBanner_list() {
        return banner_list;
    }

    public static class BannerBean {
        private String image;
        private int goods_id;

        public String getImage() {
            return image;
        }

        public int getGoods_id() {
            return goods_id;
        }
    }
}
