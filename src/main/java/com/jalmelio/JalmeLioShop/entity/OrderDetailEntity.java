/*
 * Full order for the detail screen. It is built from OrderPageEntity's nested types, so its
 * address, goods rows and info rows have the same shape as on the order page.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.util.List;

public class OrderDetailEntity {
    private String order_sn;
    /**
     * state holds the key and state_text the matching text, as in OrderEntity.
     */
    private String state;
    private String state_text;
    private String total_amount;
    private OrderPageEntity.AddressBean address;
    private List<OrderPageEntity.GoodsListBean> goods_list;
    /**
     * Info rows are label and value pairs, so extra details need no new fields.
     */
    private List<OrderPageEntity.OrderInfoBean> order_info;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getState() {
        return state;
    }

    public String getState_text() {
        return state_text;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public OrderPageEntity.AddressBean getAddress() {
        return address;
    }

    public List<OrderPageEntity.GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public List<OrderPageEntity.OrderInfoBean> getOrder_info() {
        return order_info;
    }
}
