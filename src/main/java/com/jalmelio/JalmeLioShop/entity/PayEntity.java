/*
 * Serializable payment result holding pay_type, channel_id, a payurl string and
 * kuaiqian_alipay_data. pay_type and payurl have setters, while channel_id and
 * kuaiqian_alipay_data can only be read.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.io.Serializable;

public class PayEntity implements Serializable {

    /**
     * pay_type : 0
     * channel_id : 0
     * kuaiqian_alipay_data :
     */

    private int pay_type;
    private int channel_id;
    /**
     * Typed as Object, so it holds whatever value is assigned, with no fixed shape.
     */
    private Object kuaiqian_alipay_data;
    private String payurl;

    public String getPayurl() {
        return payurl;
    }

    public void setPayurl(String payurl) {
        this.payurl = payurl;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getChannel_id() {
        return channel_id;
    }


    public Object getKuaiqian_alipay_data() {
        return kuaiqian_alipay_data;
    }

}
