/*
 * Builds the Retrofit client that this module's NetWorkApi calls go through, and caches one API
 * instance in a static field. getApi builds it lazily from AppConfig.baseUrl and rebuilds it
 * whenever the cache is empty or AppConfig.apiChanged is true; destroyRetrofit empties the cache.
 * Each client gets 10-second connect, write and read timeouts, an interceptor that logs and
 * rewrites response bodies, a Gson converter and an RxJava call adapter.
 */
package com.miriria.module_login_register.network;

import com.common.base.config.AppConfig;
import com.common.base.util.LogUtil;
import com.miriria.base_self_innovate.base_network.NetWorkStringUtil;
import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWork {
    public static final int DEFAULT_TIMEOUT = 10;
    public static final Converter.Factory gsonConverterFactory = GsonConverterFactory.create(new Gson());
    public static final CallAdapter.Factory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();

    public static NetWorkApi tngouApi;

    /*
     * 重置Retrofit
     */
    public static void destroyRetrofit() {
        tngouApi = null;
    }

    /**
     * 获取对应的Service
     */
    public static NetWorkApi getApi() {
        // apiChanged is not reset here, so while it stays true each call builds a new Retrofit and
        // OkHttp client.
        if (tngouApi == null || AppConfig.apiChanged) {
            tngouApi = getRetrofit(AppConfig.baseUrl).create(NetWorkApi.class);
        }
        return tngouApi;
    }

    public static Retrofit getRetrofit(String baseUrl) {

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // 创建 OKHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 超时时间
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // 日志拦截器
        builder.addInterceptor(new LogInterceptor());

        OkHttpClient client = builder.build();

        Retrofit retrofit = retrofitBuilder.client(client).baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
        return retrofit;
    }

    /**
     * 自定义OKhttp拦截器
     */
    public static class LogInterceptor implements Interceptor {

        /**
         * Private, so only NetWork itself creates the interceptor.
         */
        private LogInterceptor() {
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            LogUtil.info("request:" + chain.request().toString());
            Response original = chain.proceed(chain.request());
            // 客户端收到response后的处理
            MediaType contentType = original.body().contentType();
            // string() consumes the body stream. What goes on to the Gson converter is the text
            // returned by NetWorkStringUtil.responseString, not the raw bytes.
            String responseSource = original.body().string();
            responseSource = NetWorkStringUtil.responseString(responseSource);
            LogUtil.debug("response:" + responseSource);
            // 因为已经取出Body 必须要重新放回去,不然会导致拿不到数据
            if (original.body() != null) {
                ResponseBody body = ResponseBody.create(contentType, responseSource);
                Response.Builder newBuilder = original.newBuilder();
                newBuilder.body(body);
                original = newBuilder.build();
            }
            return original;
        }
    }
}
