// Stand-in for the Kuaiqian pay SDK's pay API, written from the app's calls. Billing stand-in: it never charges and
// opens no wallet; pay() does nothing, so the order stays unpaid on the server (the app then polls it) unless a test's
// own call marks it paid.
package com.kuaiqian.fusedpay.sdk;

import com.kuaiqian.fusedpay.entity.FusedPayRequest;

public class FusedPayApi {
    public void pay(FusedPayRequest request) {
    }
}
