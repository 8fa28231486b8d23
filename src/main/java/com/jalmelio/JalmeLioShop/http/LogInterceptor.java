package com.jalmelio.JalmeLioShop.http;

import com.jalmelio.JalmeLioShop.tool.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Logs each request with its answer and hands on a response whose body can still be read. */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        String content = body.string();
        LogUtil.d(request.method() + " " + request.url() + " -> " + response.code() + "\n" + content);
        return response.newBuilder().body(ResponseBody.create(body.contentType(), content)).build();
    }
}
