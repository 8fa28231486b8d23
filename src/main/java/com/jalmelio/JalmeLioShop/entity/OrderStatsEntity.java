/*
 * Order counts per state: one int for each of the four tab keys wait_pay, wait_send, wait_receive
 * and complete.
 */
package com.jalmelio.JalmeLioShop.entity;

public class OrderStatsEntity {
    private int wait_pay;
    private int wait_send;
    private int wait_receive;
    private int complete;

    public int getWait_pay() {
        return wait_pay;
    }

    public int getWait_send() {
        return wait_send;
    }

    public int getWait_receive() {
        return wait_receive;
    }

    public int getComplete() {
        return complete;
    }
}
