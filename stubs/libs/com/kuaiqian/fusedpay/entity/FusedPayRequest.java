// Stand-in for the Kuaiqian pay SDK's FusedPayRequest, written from the app's calls: the pay channel and its parameters,
// taken and not used (the pay stand-in charges nothing).
package com.kuaiqian.fusedpay.entity;

public class FusedPayRequest {
    public void setPlatform(String platform) {
    }

    public void setMpayInfo(String mpayInfo) {
    }
}
