/*
 * Holds three unread counts, num, system_notice and server_notice, as ints that default to 0, each
 * with a getter and setter; the field names match the snake_case keys in the sample below.
 */
package com.jalmelio.JalmeLioShop.entity;

public class NoReadEntity {

    /**
     * num : 0
     * system_notice : 0
     * server_notice : 0
     */

    private int num;
    private int system_notice;
    private int server_notice;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSystem_notice() {
        return system_notice;
    }

    public void setSystem_notice(int system_notice) {
        this.system_notice = system_notice;
    }

    public int getServer_notice() {
        return server_notice;
    }

    public void setServer_notice(int server_notice) {
        this.server_notice = server_notice;
    }
}
