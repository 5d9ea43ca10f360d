/*
 * Retrofit interface for fetching a captcha token. It issues a GET with activityId and reffer as
 * query parameters, and the body is parsed into SmsResult rather than BaseResult.
 */
package com.garvavan.edu.user.data.remote;

import com.garvavan.edu.user.data.bean.SmsResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CaptchaService {

    @GET("/api/1/android/captcha/token")
    Observable<SmsResult> fetchCaptchaToken(@Query("activityId") String activityId,
                                     @Query("reffer") String reffer);
}
