/*
 * Order page payload: the goods count and total, the delivery address, the goods rows, name/value
 * info rows and the action button. Its nested types are also used by OrderEntity and
 * OrderDetailEntity, so changing one changes all three payloads.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.util.List;

public class OrderPageEntity {
    private int goods_num;
    /**
     * total_amount is a String, kept as sent rather than parsed, so no rounding is applied on the
     * client.
     */
    private String total_amount;
    private AddressBean address;
    private List<GoodsListBean> goods_list;
    private List<OrderInfoBean> order_info;
    private BtnInfoBean btn_info;

    public int getGoods_num() {
        return goods_num;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public List<OrderInfoBean> getOrder_info() {
        return order_info;
    }

    public BtnInfoBean getBtn_info() {
        return btn_info;
    }

    /**
     * id names the chosen address, and info carries its text with the address as one line.
     */
    public static class AddressBean {
        private int id;
        private InfoBean info;

        public int getId() {
            return id;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String address;
            private String name;
            private String mobile;

            public String getAddress() {
                return address;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }

    /**
     * price is text and num an int; this class computes no line total.
     */
    public static class GoodsListBean {
        private String cover;
        private String name;
        private String sku_text;
        private String price;
        private int num;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getSku_text() {
            return sku_text;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * Each row is a label and value pair, so new rows need no new fields.
     */
    public static class OrderInfoBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * name is the button label and active an int flag whose values are not defined here.
     */
    public static class BtnInfoBean {
        private String name;
        private int active;

        public String getName() {
            return name;
        }

        public int getActive() {
            return active;
        }
    }
}
