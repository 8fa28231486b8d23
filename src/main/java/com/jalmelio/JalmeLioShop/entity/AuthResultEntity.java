/*
 * Identity check result: state and allow_edit are int codes whose values are not defined here,
 * while name and idcard are text.
 */
package com.jalmelio.JalmeLioShop.entity;

public class AuthResultEntity {
    private int state;
    private String name;
    private String idcard;
    private int allow_edit;

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public int getAllow_edit() {
        return allow_edit;
    }
}
