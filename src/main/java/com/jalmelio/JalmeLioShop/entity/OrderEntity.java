/*
 * An order in the order list: ids, state, goods count and total, with goods rows typed by
 * OrderPageEntity.GoodsListBean.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.util.List;

/** An order row; state is the tab key (wait_pay, wait_send, wait_receive, complete) or cancel. */
public class OrderEntity {
    /**
     * order_id is an int key, while order_sn is the order number as text.
     */
    private int order_id;
    private String order_sn;
    private String state;
    private String state_text;
    private int goods_num;
    /**
     * total_amount is a String, kept as sent rather than parsed as a number.
     */
    private String total_amount;
    private List<OrderPageEntity.GoodsListBean> goods_list;

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getState() {
        return state;
    }

    public String getState_text() {
        return state_text;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public List<OrderPageEntity.GoodsListBean> getGoods_list() {
        return goods_list;
    }
}
