/*
 * Declares the Retrofit endpoints for teacher details, paged VIP course lists, coupon claims,
 * course history and course detail; ApiDomainProvider ties this interface to the course domain
 * key. Each method returns a cold RxJava Observable whose BaseResult wrapper LiveRoomRepository
 * unwraps with getData, and nothing is sent until it is subscribed.
 */
package com.garvavan.edu.live.api;

import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.core.entity.PlaybackCourseData;
import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * GET methods put their arguments in the query string, while the two POST methods are
 * form-encoded, so each argument becomes a form field; the session values arrive as empty strings
 * when no user is signed in.
 */
public interface CourseApi {

    /**
     * 获取老师基本信息
     *
     * @param teacherNo 老师唯一id
     */
    @GET("/api/teacher/1/education/android/home/core/teacher/detail")
    Observable<BaseResult<TeacherDetailBean>> getTeacherDetail(@Query("teacherNo") String teacherNo);


    /**
     * 获取VIP课列表
     *
     * @param teacherNo 老师唯一id
     */
    @GET("/api/course/1/education/android/picture/course/vip/list")
    Observable<BaseResult<List<CourseData>>> getVipCourses(@Query("teacherNo") String teacherNo,
                                                  @Query("pageNo") int pageNo,
                                                  @Query("pageSize") int pageSize);




    /**
     * Unlike the other session-aware calls, this one takes the single token field rather than the
     * cookie pair and user token, and its data is typed only as Object.
     */
    @FormUrlEncoded
    @POST("/api/coupon/1/course/android/receiveCoupon")
    Observable<BaseResult<Object>> receiveCoupon(@Field("courseNo") String courseNo,
                                          @Field("token") String token);

    /**
     * 获取课程历史列表
     */
    @GET("/api/course/1/education/android/get/courseNo/history")
    Observable<BaseResult<List<PlaybackCourseData>>> getCourseHistory(@Query("courseNo") String courseNo,
                                                             @Query("snapCookie") String snapCookie,
                                                             @Query("stateCookie") String stateCookie,
                                                             @Query("userToken") String userToken);

    /**
     * 获取直播间的视频,视频列表
     * **/
    @FormUrlEncoded
    @POST("/api/course/1/education/android/home/core/course/detail")
    Observable<BaseResult<CourseVideoBean>> getCourseDetail(@Field("courseNo") String courseNo,
                                                   @Field("snapCookie") String snapCookie,
                                                   @Field("stateCookie") String stateCookie,
                                                   @Field("userToken") String userToken,
                                                   @Field("clientIp") String clientIp);

}
