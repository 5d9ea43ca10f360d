/*
 * Declares Retrofit endpoints for account actions: binding an adviser code, logging out, and
 * logging in again with an existing token to get user info back. Each method returns an RxJava
 * Observable, so no request goes out until it is subscribed. Every response is wrapped in
 * BaseResult.
 */
package com.garvavan.edu.data.api;

import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.net.bean.BaseResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface AccountApi {

    /**
     * Sent as a form-encoded body. A null String argument is left out of the form rather than sent
     * as empty, while serverId, being an int, is always included.
     */
    @FormUrlEncoded
    @POST("/api/1/user/android/adviser/bind")
    Observable<BaseResult> courseBindAdviser(@Field("token") String token,
                                             @Field("adviserCode") String adviserCode,
                                             @Field("serverId") int serverId,
                                             @Field("reffer") String reffer,
                                             @Field("activityId") String activityId);

    @FormUrlEncoded
    @POST("/api/1/user/android/token/login/out")
    Observable<BaseResult> loginOut(@Field("token") String token, @Field("serverId") int serverId);

    /**
     * Uses GET query parameters instead of a form body. Of the three calls, only this one's result
     * carries a UserInfo payload.
     */
    @GET("/api/1/user/android/token/login")
    Observable<BaseResult<UserInfo>> refreshToken(@Query("token") String token,
                                                     @Query("serverId") int serverId,
                                                     @Query("reffer") String reffer,
                                                     @Query("activityId") String activityId);

}
