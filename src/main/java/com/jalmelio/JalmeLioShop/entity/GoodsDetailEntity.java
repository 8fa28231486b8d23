/*
 * Goods detail payload: the product body in GoodsInnerBean, an int collect state and the group of
 * buttons to offer.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.util.List;

/** page of a button: join_cart or submit_buy. */
public class GoodsDetailEntity {
    private GoodsInnerBean info;
    private int collect_state;
    private List<BtnBean> btn_group;

    public GoodsInnerBean getInfo() {
        return info;
    }

    public int getCollect_state() {
        return collect_state;
    }

    public List<BtnBean> getBtn_group() {
        return btn_group;
    }

    /**
     * name is the button label; page holds the action key described above.
     */
    public static class BtnBean {
        private String page;
        private String name;

        public String getPage() {
            return page;
        }

        public String getName() {
            return name;
        }
    }
}
