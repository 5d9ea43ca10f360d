package com.garvavan.edu.data.api;

import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 消息推送
 */
public interface PushTokenApi {

    /**
     * 推送Device Token到服务端
     */
    @FormUrlEncoded
    @POST("/api/1/android/save/pushtoken")
    Observable<BaseResult> pushDeviceToken(@Field("deviceId") String deviceId, @Field("token") String token, @Field("userType") String userType, @Field("deviceToken") String deviceToken, @Field("appId") String appId, @Field("serverId") String serverId, @Field("appVersion") String appVersion);

}
