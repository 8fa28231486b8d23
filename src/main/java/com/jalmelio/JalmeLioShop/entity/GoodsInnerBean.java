/*
 * Product body for the detail page: prices as text, images for the banner and for the long
 * description, and the attribute groups whose chosen values select one SkuBean from sku_map.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.util.List;
import java.util.Map;

/** sku_map is keyed by the chosen value ids in attr_list order joined with "_" ("" when there are no attributes). */
public class GoodsInnerBean {
    private String name;
    private String price;
    private String old_price;
    /**
     * An int flag kept next to old_price; its values are not defined in this class.
     */
    private int discount_state;
    private String cover;
    private List<String> banner_list;
    private List<String> image_inner;
    /**
     * Example: groups colour {3 red, 4 blue} and size {7 M}; choosing red and M gives the key 3_7,
     * and that SkuBean supplies the sku_id, price and stock. The keys only match if values are
     * joined in attr_list order.
     */
    private List<AttrListBean> attr_list;
    private Map<String, SkuBean> sku_map;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOld_price() {
        return old_price;
    }

    public int getDiscount_state() {
        return discount_state;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getBanner_list() {
        return banner_list;
    }

    public List<String> getImage_inner() {
        return image_inner;
    }

    public List<AttrListBean> getAttr_list() {
        return attr_list;
    }

    public Map<String, SkuBean> getSku_map() {
        return sku_map;
    }

    public static class AttrListBean {
        private String name;
        private List<ValueBean> list;

        public String getName() {
            return name;
        }

        public List<ValueBean> getList() {
            return list;
        }

        public static class ValueBean {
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

    public static class SkuBean {
        private String sku_id;
        private String price;
        /**
         * Stock is held per SKU, so availability changes with the chosen values rather than with
         * the product as a whole.
         */
        private int stock;

        public String getSku_id() {
            return sku_id;
        }

        public String getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }
    }
}
