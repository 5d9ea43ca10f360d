/*
 * Retrofit interface for course lists, categories, search, booking, playback progress and
 * per-course links, bound to the investEdu key in ApiDomainRegistry. GET methods send query
 * parameters and the @FormUrlEncoded POSTs send form fields, each bound by annotation name, so
 * only the Java argument order at a call site has to match. Four methods (getAnnounceCourse,
 * appointCourse, updateCourseProgress, getCoursePermission) return Response; the rest return
 * BaseResult. appointCourse posts to the same path as EducationApi.orderPreCourse but adds
 * clientIp and returns a plain Response, and getPublicCoursePreview shares its path with
 * EducationApi.getOpenCoursePreview but parses items as Object.
 */
package com.garvavan.edu.data.api;

import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CoursePermissionBean;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.data.bean.AnnounceCourseData;
import com.garvavan.edu.data.bean.CourseCategoryData;
import com.garvavan.edu.data.bean.CourseSelectionBean;
import com.garvavan.edu.data.bean.VIPTryAreaBean;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * 公开课，直播（历史，预约，点播）
 */
public interface CourseApi {
    /**
     * 获取公开课列表
     */
    @FormUrlEncoded
    @POST("/api/course/1/education/android/course/label/list")
    Observable<BaseResult<List<CourseData>>> getCourseList(@Field("screen") String screen, @Field("sort") int sort, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 获取课程分类
     */
    @GET("/api/course/1/education/android/course/label/typeScreen")
    Observable<BaseResult<List<CourseCategoryData>>> getCourseCategory(@Query("type") int type);

    /*
     * 获取公开课预览票数据
     */
    @GET("/api/course/1/education/android/open/course/trailer/list")
    Observable<BaseResult<List<Object>>> getPublicCoursePreview(@Query("token") String token);

    /**
     * 获取公开课预览课程表数据
     */
    @GET("/api/course/1/education/android/trailer/course/list")
    Observable<Response<AnnounceCourseData>> getAnnounceCourse(@Query("token") String token, @Query("day") String day);

    /**
     * 课程报名
     */
    @FormUrlEncoded
    @POST("/api/course/1/education/android/trailer/course/appoint")
    Observable<Response> appointCourse(@Field("courseNo") String courseNo, @Field("token") String token,
                                       @Field("snapCookie") String snapCookie,
                                       @Field("stateCookie") String stateCookie,
                                       @Field("userToken") String userToken, @Field("clientIp") String clientIp,
                                       @Field("trailerDay") String trailerDay);

    /**
     * 更新课程播放进度
     */
    @FormUrlEncoded
    @POST("/api/course/1/education/android/user/course/progress")
    Observable<Response> updateCourseProgress(@Field("token") String token, @Field("courseNo") String courseNo, @Field("progress") int progress);

    /**
     * 获取某课程各环节的链接
     */
    @GET("/api/course/1/education/android/course/subset/list")
    Observable<BaseResult<List<CourseSelectionBean>>> getCourseSelection(@Query("courseNo") String courseNo, @Query("token") String token);

    /**
     * 搜索课程
     */
    @GET("/api/course/1/education/android/search/fuzzy/search")
    Observable<BaseResult<List<CourseData>>> searchCourse(@Query("first") int first, @Query("type") int type, @Query("keyWord") String keyWord, @Query("pageNo") int pageNo, @Query("keys") String keys);

    /*
     * 获取课程权限
     */
    @GET("/api/1/user/android/permission")
    Observable<Response<CoursePermissionBean>> getCoursePermission(@Query("token") String token,
                                                                   @Query("courseNo") String courseNo);

    /**
     * Posts the course number with token and the snapCookie, stateCookie, userToken and clientIp
     * session values as form fields, returning BaseResult<CourseVideoBean>. CourseDetailApi has a
     * method of the same name that instead GETs by int courseId on the courseVideoDetail host,
     * sends ip as a header and returns Response, so the two are not interchangeable. A null String
     * field is left out of the form body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api/course/1/education/android/home/core/course/detail")
    Observable<BaseResult<CourseVideoBean>> getCourseVideoDetail(@Field("courseNo") String courseNo,
                                                                 @Field("snapCookie") String snapCookie,
                                                                 @Field("stateCookie") String stateCookie,
                                                                 @Field("userToken") String userToken,
                                                                 @Field("clientIp") String clientIp,
                                                                 @Field("token") String token);

    /**
     * 获取星级VIP试听区课程
     */
    @GET("/api/teacher/1/education/android/home/vip/course/list")
    Observable<BaseResult<List<VIPTryAreaBean>>> getVIPTryArea();
}
