/*
 * Supplies ApiService instances backed by one OkHttpClient, which the singleton creates on first
 * use. Each getApiService call records the given Context, shows a toast when no network is active,
 * and builds a new Retrofit on Api.baseUrl with RxJava2 call adaptation and Gson conversion. Every
 * request passes through the header interceptor. It adds the token, version and client headers,
 * and when a JSON reply carries code 503 it clears the token and opens LoginActivity. HttpLogger
 * collects OkHttp's line-by-line body logs into one message per exchange.
 */
package com.jalmelio.JalmeLioShop.http;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalmelio.JalmeLioShop.App;
import com.jalmelio.JalmeLioShop.tool.AppVersionUntils;
import com.jalmelio.JalmeLioShop.tool.JsonUtil;
import com.jalmelio.JalmeLioShop.tool.LogUtil;
import com.jalmelio.JalmeLioShop.tool.SharedConstants;
import com.jalmelio.JalmeLioShop.tool.SharedPreferencesUtil;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.activity.LoginActivity;

import java.net.Proxy;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private static RetrofitManager sInstance = new RetrofitManager();
    private OkHttpClient mOkHttpClient;
    /**
     * Holds the last Context passed to getApiService. The shared interceptor reads it as each
     * request runs, so toasts and the login intent use whichever caller came most recently.
     */
    private Context mContext;

    public static RetrofitManager getInstance() {
        return sInstance;
    }

    public ApiService getApiService(Context context) {
        this.mContext = context;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // The toast is only a warning: the service is still built and returned, and any request
        // failure reaches the caller through the Flowable.
        if (!(info != null && info.isConnectedOrConnecting())) ToastUtil.showMsg(context, "请检查网络");
        return new Retrofit.Builder()
                .baseUrl(Api.baseUrl)
                .client(okhttpclient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    private OkHttpClient okhttpclient() {
        if (mOkHttpClient == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addNetworkInterceptor(interceptor)
                    .addInterceptor(getHeaderInterceptor())
                    .addInterceptor(new LogInterceptor())
                    .proxy(Proxy.NO_PROXY)
                    .build();
        }
        return mOkHttpClient;
    }

    private Interceptor getHeaderInterceptor() {
        return chain -> {
            Request original = chain.request();
            // A stored "-1" marks a missing token, and the header then goes out empty rather than
            // as "-1".
            Request request = original.newBuilder()
                    .addHeader("token", SharedPreferencesUtil.getString("token", "-1").equals("-1") ? "" : SharedPreferencesUtil.getString("token", "-1"))
                    .addHeader("version", AppVersionUntils.getAppVersion(mContext))
                    .addHeader("client", "android")

                    .build();
            Response response = chain.proceed(request);
            // string() drains the body stream, so the response has to be rebuilt from str at the
            // end; otherwise the Gson converter would receive a body that is already used up.
            String str = Objects.requireNonNull(response.body()).string();
            try {
                // If the body is not a JSON object, or has no code key despite the contains check,
                // a JSONException is thrown. The catch logs it, and the response is still passed
                // on.
                JSONObject object = new JSONObject(str);
                if (str.contains("code")) {
                    if (object.getString("code") != null) {
                        // Android's org.json getString turns a numeric code into text, so both 503
                        // and "503" match.
                        if (object.getString("code").equals("503")) {

                            //只有当前token有效时才提示,避免没有token时重复弹出提示
                            if (!SharedConstants.getToken().equals("-1")) {
                                ToastUtil.showMsg(mContext, object.getString("msg"));
                            }
                            // Resetting the token to "-1" makes the check above skip the toast on
                            // later 503 replies, so a burst of expired calls shows it only once.
                            SharedPreferencesUtil.putString("token", "-1");
                            App.getInstance().finishAllActivity();

                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(intent);


                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return response.newBuilder().
                    body(ResponseBody.create(Objects.requireNonNull(response.body()).contentType(), str)).build();
        };
    }

    private static class HttpLogger implements HttpLoggingInterceptor.Logger {
        private final StringBuilder mMessage = new StringBuilder();

        @Override
        public void log(String message) {
            // 请求开始
            if (message.startsWith("--> POST")) {
                mMessage.setLength(0);
            }
            // 以{}或者[]形式的说明是json数据，需要进行格式化
            if ((message.startsWith("{") && message.endsWith("}"))
                    || (message.startsWith("[") && message.endsWith("]"))) {
                message = JsonUtil.formatJson(message);
            }
            mMessage.append(message.concat("\n"));
            // 响应结束，打印整条日志
            if (message.startsWith("<-- END HTTP")) {
                // Only the closing line prints the buffer. The buffer is cleared only when a line
                // starts with "--> POST", so lines from other requests stay in it until then.
                LogUtil.d(mMessage.toString());
            }
        }
    }
}
