/*
 * Holds a phone number and a tel_time string, each with a getter and setter and no checks.
 */
package com.jalmelio.JalmeLioShop.entity;

public class TelBean {
    private String tel_time;
    private String tel;

    public String getTel_time() {
        return tel_time;
    }

    public void setTel_time(String tel_time) {
        this.tel_time = tel_time;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
