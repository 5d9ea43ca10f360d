/*
 * Retrofit interface with a single course-detail GET, bound to the courseVideoDetail key in
 * ApiDomainRegistry.
 */
package com.garvavan.edu.data.api;

import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseVideoBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface CourseDetailApi {

    /**
     * The client IP travels in an ip request header, not as a query parameter; courseId is a
     * primitive int, so it is always sent.
     */
    @GET("/api/1/android/course/getCourseDetail")
    Observable<Response<CourseVideoBean>> getCourseVideoDetail(@Header("ip") String ip,
                                                               @Query("courseId") int courseId,
                                                               @Query("snapCookie") String snapCookie,
                                                               @Query("stateCookie") String stateCookie,
                                                               @Query("userToken") String userToken);
}
