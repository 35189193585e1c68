/*
 * Lazy singleton that hands out Retrofit service proxies for the app's own API, with Gson bodies
 * and RxJava2 Observables. The Retrofit is made on the first createService call and reused;
 * destoryApi only drops it, so the next createService rebuilds it from the URL that UrlValueUtils
 * returns at that time.
 */
package com.bh.blackhole.network;

import com.bh.blackhole.geturl.UrlValueUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's own Retrofit on the stored API URL, built once until destoryApi().
 */
public class BH_BaseNetWork {
    private static BH_BaseNetWork instance;
    private Retrofit retrofit;

    public static synchronized BH_BaseNetWork getInstance() {
        if (instance == null) {
            instance = new BH_BaseNetWork();
        }
        return instance;
    }

    public synchronized <T> T createService(Class<T> service) {
        if (retrofit == null) {
            // The base URL is read only here, so a changed API URL takes effect only after
            // destoryApi; services made earlier keep the old one.
            retrofit = new Retrofit.Builder().baseUrl(UrlValueUtils.getApiUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    public synchronized void destoryApi() {
        retrofit = null;
    }
}
