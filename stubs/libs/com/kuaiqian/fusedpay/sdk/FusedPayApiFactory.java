// Stand-in for the Kuaiqian pay SDK's FusedPayApiFactory, written from the app's calls. Billing stand-in: the API it
// gives never charges (see FusedPayApi).
package com.kuaiqian.fusedpay.sdk;

import android.app.Activity;

public final class FusedPayApiFactory {
    private FusedPayApiFactory() {
    }

    public static FusedPayApi createPayApi(Activity activity) {
        return new FusedPayApi();
    }
}
