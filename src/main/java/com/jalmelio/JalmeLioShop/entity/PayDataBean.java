/*
 * Payment page payload: the amount as text, a time limit in seconds, the payment methods, the pay
 * button and the current pay state. The method tick and the button state are writable, so the page
 * can change them locally between refreshes.
 */
package com.jalmelio.JalmeLioShop.entity;

import java.util.List;

/** expire_time in seconds; pay_state 0 pending, 1 paid, other values failed. */
public class PayDataBean {
    private String amount;
    /**
     * Example: 900 means 15 minutes, since 900 / 60 = 15.
     */
    private int expire_time;
    private List<PayListBean> pay_list;
    private BtnBean btn;
    private int pay_state;

    public String getAmount() {
        return amount;
    }

    public int getExpire_time() {
        return expire_time;
    }

    public List<PayListBean> getPay_list() {
        return pay_list;
    }

    public BtnBean getBtn() {
        return btn;
    }

    public int getPay_state() {
        return pay_state;
    }

    public static class PayListBean {
        private int type;
        private int channel_id;
        /**
         * checked is writable so the chosen method can be marked locally; nothing here keeps only
         * one method ticked.
         */
        private boolean checked;
        private String name;

        public int getType() {
            return type;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getName() {
            return name;
        }
    }

    public static class BtnBean {
        private String name;
        private int state;

        public String getName() {
            return name;
        }

        public int getState() {
            return state;
        }

        /**
         * state is writable, so the button can be changed locally without a new payload.
         */
        public void setState(int state) {
            this.state = state;
        }
    }
}
