/*
 * RxJava2 Retrofit interface for the app's own stack: four form-encoded POSTs that each send one
 * field, req, and return a NetWordResult. The paths have no leading slash, so Retrofit resolves
 * them under the path of the base URL.
 */
package com.bh.blackhole.network;

import com.miriria.base_self_innovate.base_network.NetWordResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Calls of the app's own stack; req is the encoded JSON from BH_MyApplication.setParams.
 */
public interface BH_NetWorkApi {
    @FormUrlEncoded
    @POST("app/check")
    Observable<NetWordResult> check(@Field("req") String req);

    @FormUrlEncoded
    @POST("app/loadData")
    Observable<NetWordResult> getLoadData(@Field("req") String req);

    @FormUrlEncoded
    @POST("app/login")
    Observable<NetWordResult> login(@Field("req") String req);

    @FormUrlEncoded
    @POST("app/chat")
    Observable<NetWordResult> chat(@Field("req") String req);
}
