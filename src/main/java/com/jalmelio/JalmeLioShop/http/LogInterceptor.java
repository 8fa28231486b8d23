/*
 * Interceptor that lets the request through first and logs the method, URL and answer code once
 * the response is back.
 */
package com.jalmelio.JalmeLioShop.http;

import com.jalmelio.JalmeLioShop.tool.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request with its answer code; RetrofitManager's network logger writes the bodies. */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // If proceed throws, nothing is logged and the IOException passes up unchanged.
        Response response = chain.proceed(request);
        LogUtil.d(request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
