/*
 * Declares Retrofit endpoints for the learning side: reserving a course, sending feedback with
 * attachments, card and coupon "soon" summaries, paged purchase and viewing history, the user's
 * course list and a questionnaire. Every call returns an RxJava Observable of a BaseResult
 * wrapper, and the payload is the type named in its generic argument. No request is made until the
 * Observable is subscribed.
 */
package com.garvavan.edu.data.api;

import okhttp3.MultipartBody;

import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.CardSoonBean;
import com.garvavan.edu.data.bean.CouponsSoonBean;
import com.garvavan.edu.data.bean.HistoryOrder;
import com.garvavan.edu.data.bean.HistoryViewBean;
import com.garvavan.edu.data.bean.QuestionnaireBean;
import com.garvavan.net.bean.BaseResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

import java.util.List;

public interface EduApi {

    /**
     * The token is substituted into the URL path, so it must not be null, because Retrofit rejects
     * a null path value. courseNo travels in the form body, and the reply is parsed as a
     * QuestionnaireBean.
     */
    @FormUrlEncoded
    @POST("/api/course/1/education/android/{token}/studying/course/appoint")
    Observable<BaseResult<QuestionnaireBean>> addMyCourseList(@Path("token") String token,
                                                              @Field("courseNo") String courseNo);

    /**
     * Each MultipartBody.Part in the list becomes one part of the body, so the caller builds text
     * fields and files alike. This path has no leading slash, so it is resolved against the base
     * URL's path, while the other endpoints here start from the host root.
     */
    @Multipart
    @POST("api/1/android/customer/feedback")
    Observable<BaseResult> feedback(@Part List<MultipartBody.Part> parts);

    @GET("/api/student/1/card/android/soon")
    Observable<BaseResult<CardSoonBean>> getCardSoon(@Query("token") String token);

    @GET("/api/coupon/1/android/soon")
    Observable<BaseResult<CouponsSoonBean>> getCouponsSoon(@Query("token") String token);

    /**
     * The argument order is pageSize then pageNo here and in getHistoryView, but pageNo then
     * pageSize in getMyCourse, so check positional arguments for each method. For example,
     * getHistoryOrders(token, 20, 2) asks for page number 2 with a page size of 20.
     */
    @GET("/api/order/1/android/purchaseHistory")
    Observable<BaseResult<List<HistoryOrder>>> getHistoryOrders(@Query("token") String token,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("pageNo") int pageNo);

    @GET("/api/course/1/education/android/user/course/history")
    Observable<BaseResult<List<HistoryViewBean>>> getHistoryView(@Query("token") String token,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("pageNo") int pageNo);

    /**
     * token and userToken are separate query parameters, and there are two cookie strings. Any of
     * these Strings that is null is dropped from the query string instead of being sent.
     */
    @GET("/api/course/1/education/android/user/course/list")
    Observable<BaseResult<List<CourseData>>> getMyCourse(@Query("token") String token,
                                                        @Query("status") int status,
                                                        @Query("pageNo") int pageNo,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("snapCookie") String snapCookie,
                                                        @Query("stateCookie") String stateCookie,
                                                        @Query("userToken") String userToken);

    /**
     * Takes no parameters, so the same request is sent on every subscription.
     */
    @GET("/api/1/survey/android/get")
    Observable<BaseResult<QuestionnaireBean>> getQuestionnaire();
}
