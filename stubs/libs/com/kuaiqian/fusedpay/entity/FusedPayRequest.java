// Stand-in for the Kuaiqian pay SDK's FusedPayRequest, written from the app's calls: the pay channel and its parameters.
package com.kuaiqian.fusedpay.entity;

public class FusedPayRequest {
    private String platform;
    private String mpayInfo;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }

    public void setMpayInfo(String mpayInfo) {
        this.mpayInfo = mpayInfo;
    }

    public String getMpayInfo() {
        return mpayInfo;
    }
}
