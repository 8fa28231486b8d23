/*
 * Scheduling helper for Flowable chains, which the presenters apply through compose.
 */
package com.jalmelio.JalmeLioShop.http;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Requests run on io and answer on the main thread. */
public class RxScheduler {

    public static <T> FlowableTransformer<T, T> Flo_io_main() {
        // subscribeOn moves the subscription, and so the request, to the io scheduler, while
        // observeOn delivers the results on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
