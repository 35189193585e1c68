/*
 * RxJava 1 Retrofit interface of the base module: six form-encoded POSTs whose fields come from
 * the map, which NetWorkRequest fills with req alone. The leading slash makes each path resolve
 * from the host root and drops any path in the base URL.
 */
package com.miriria.base_self_innovate.base_network.request;

import com.miriria.base_self_innovate.base_network.NetWordResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface RequestApi {
    @FormUrlEncoded
    @POST("/api/feedback")
    Observable<NetWordResult> feedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/user/info")
    Observable<NetWordResult> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/circle/list")
    Observable<NetWordResult> getCircleList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/protocol")
    Observable<NetWordResult> protocol(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/user/cancellation")
    Observable<NetWordResult> cancellation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/report")
    Observable<NetWordResult> report(@FieldMap Map<String, String> params);
}
