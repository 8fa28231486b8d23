/*
 * One shopping cart line: the product, the chosen SKU text, the price as text and a quantity, plus
 * a local tick used for selection.
 */
package com.jalmelio.JalmeLioShop.entity;

/** A cart row; checked is the local selection and never comes from the server. */
public class CarListEntity {
    private int id;
    private String name;
    private String cover;
    private String sku_text;
    private String price;
    private int num;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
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

    /**
     * num is writable so a quantity change can be held locally; the setter stores any int without
     * checking it.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * A new instance starts unticked, because a boolean field defaults to false.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
