/*
 * Delivery tracking payload: courier company, tracking number, state text and the list of tracking
 * steps, plus the cover images of the goods in the parcel. The steps and goods are separate lists
 * with no link between them.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.util.List;

public class ExpressEntity {
    private ExpressInfoBean express_info;
    private List<GoodsListBean> goods_list;

    public ExpressInfoBean getExpress_info() {
        return express_info;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class ExpressInfoBean {
        private String company;
        private String sno;
        /**
         * state is free text, not a code, so it is shown or compared as a string.
         */
        private String state;
        /**
         * Each step is a time string and a content string, kept in the order received; nothing
         * here sorts them.
         */
        private List<InnerBean> inner;

        public String getCompany() {
            return company;
        }

        public String getSno() {
            return sno;
        }

        public String getState() {
            return state;
        }

        public List<InnerBean> getInner() {
            return inner;
        }

        public static class InnerBean {
            private String time;
            private String content;

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }
        }
    }

    /**
     * Only a cover is kept per item, with no name or quantity.
     */
    public static class GoodsListBean {
        private String cover;

        public String getCover() {
            return cover;
        }
    }
}
