/*
 * Retrofit interface bound to the checkUpdate key, whose single GET sends osName, channel and
 * version as query parameters.
 */
package com.garvavan.edu.data.api;

import com.garvavan.edu.data.bean.NewUpdateResult;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateApi {
    @GET("/api/1/version/check")
    Observable<BaseResult<NewUpdateResult>> checkUpdate(@Query("osName") String osName, @Query("channel") String channel, @Query("version") String version);
}
