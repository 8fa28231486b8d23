package com.jalmelio.JalmeLioShop.http;

/**
 * Host roots. baseUrl is the Retrofit base for every PartUrl path; payUrl is kept separately.
 */
public class Api {

    //正式服
    public static final String baseUrl = "https://shop.example";

    //支付页面地址
    public static final String payUrl = "https://shop.example/";

}
