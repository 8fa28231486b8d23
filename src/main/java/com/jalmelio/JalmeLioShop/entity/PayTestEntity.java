/*
 * Serializable holder for an order request: a nested OrderRequestInfoBean plus an appletInfo
 * string, both readable only through getters.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.io.Serializable;

public class PayTestEntity implements Serializable {

    /**
     * orderRequestInfo : {"orderRequestKey":"","expireDateTime":"1652947800000"}
     * appletInfo :
     */

    private OrderRequestInfoBean orderRequestInfo;
    private String appletInfo;

    public String getAppletInfo() {
        return appletInfo;
    }

    public OrderRequestInfoBean getOrderRequestInfo() {
        return orderRequestInfo;
    }

    /**
     * Also Serializable, because serializing the outer object writes this field too; of the
     * sample's keys it keeps only orderRequestKey.
     */
    public static class OrderRequestInfoBean implements Serializable {
        /**
         * orderRequestKey :
         * expireDateTime : 1652947800000
         */

        private String orderRequestKey;

        public String getOrderRequestKey() {
            return orderRequestKey;
        }

    }
}
