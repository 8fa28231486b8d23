package com.jalmelio.JalmeLioShop.http;

/**
 * Host roots. baseUrl is the Retrofit base for every PartUrl path; payUrl is kept separately.
 */
public class Api {

    //正式服; the system property shop.baseUrl points it at another server (the stand-in in stubs/)
    public static final String baseUrl = System.getProperty("shop.baseUrl", "https://shop.example");

    //支付页面地址
    public static final String payUrl = "https://shop.example/";

}
