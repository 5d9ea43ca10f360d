/*
 * Retrofit interface for live and recorded course lists, teacher pages, coupons, bookings, order
 * cancellation, member cards, points, barrage and rankings, every method returning
 * Observable<BaseResult> and bound to the investEdu key in ApiDomainRegistry. Several pairs share
 * one path and differ only in parameters or result type: getLiveHistory and getLiveListHistory,
 * getTeacherLiveHistory and getTeacherLiveListHistory, getTeacherDetail and getTeacherInfo. Paging
 * arguments come in three forms: primitive ints are always sent; the Integer pair in
 * getLiveListHistory is dropped from the query when null, so calling it with null, null sends the
 * same query as getLiveHistory; getCouponsList takes them as Strings. Because parameters bind by
 * annotation name, swapping two same-typed arguments still compiles but sends wrong values.
 */
package com.garvavan.edu.data.api;

import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.edu.core.entity.TeacherInfoBean;
import com.garvavan.edu.data.bean.BarrageBean;
import com.garvavan.edu.data.bean.CouponsBean;
import com.garvavan.edu.data.bean.PointBean;
import com.garvavan.edu.data.bean.PreOrderBean;
import com.garvavan.edu.data.bean.StudentCenterBean;
import com.garvavan.edu.data.bean.SyntheticalListBean;
import com.garvavan.edu.data.bean.TeacherCourseData;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * 直播（历史，预约，点播）
 */
public interface EducationApi {
    /**
     * 获取直播历史数据
     */
    @GET("/api/course/1/education/android/class/history/list")
    Observable<BaseResult<List<CourseData>>> getLiveHistory(@Query("code") String code,
                                                            @Query("snapCookie") String snapCookie,
                                                            @Query("stateCookie") String stateCookie,
                                                            @Query("userToken") String userToken,
                                                            @Query("clientIp") String clientIp);

    /**
     * 获取直播历史数据(分页)
     */
    @GET("/api/course/1/education/android/class/history/list")
    Observable<BaseResult<List<CourseData>>> getLiveListHistory(@Query("code") String code,
                                                                @Query("snapCookie") String snapCookie,
                                                                @Query("stateCookie") String stateCookie,
                                                                @Query("userToken") String userToken,
                                                                @Query("clientIp") String clientIp,
                                                                @Query("pageNo") Integer pageNo,
                                                                @Query("pageSize") Integer pageSize);


    /**
     * 获取直播预览数据
     */
    @GET("/api/teacher/1/education/android/teacher/top/course/trailer/list")
    Observable<BaseResult<List<CourseData>>> getTeacherLivePreview(@Query("teacherNo") String teacherNo,
                                                                   @Query("token") String token,
                                                                   @Query("type") String type);

    /**
     * 获取导师直播课程
     */
    @GET("/api/teacher/1/education/android/teacher/top/course/live/list")
    Observable<BaseResult<List<CourseData>>> getTeacherLiveCourse(@Query("teacherNo") String teacherNo,
                                                                  @Query("type") String type);

    /**
     * 获取导师点播课程
     */
    @GET("/api/teacher/1/education/android/teacher/top/course/list")
    Observable<BaseResult<List<CourseData>>> getTeacherCourse(@Query("teacherNo") String teacherNo,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("pageNo") int pageNo);

    /**
     * 获取导师直播历史数据
     */
    @GET("/api/course/1/education/android/teacher/class/history/list")
    Observable<BaseResult<List<CourseData>>> getTeacherLiveHistory(@Query("teacherNo") String teacherNo,
                                                                   @Query("type") String type,
                                                                   @Query("snapCookie") String snapCookie,
                                                                   @Query("stateCookie") String stateCookie,
                                                                   @Query("userToken") String userToken,
                                                                   @Query("clientIp") String clientIp);

    /**
     * 获取导师直播历史数据(分页)
     */
    @GET("/api/course/1/education/android/teacher/class/history/list")
    Observable<BaseResult<List<CourseData>>> getTeacherLiveListHistory(@Query("teacherNo") String teacherNo,
                                                                       @Query("type") String type,
                                                                       @Query("snapCookie") String snapCookie,
                                                                       @Query("stateCookie") String stateCookie,
                                                                       @Query("userToken") String userToken,
                                                                       @Query("clientIp") String clientIp,
                                                                       @Query("pageNo") int pageNo,
                                                                       @Query("pageSize") int pageSize
    );

    /**
     * 课程点击数增加
     */
    @FormUrlEncoded
    @POST("/api/course/1/android/record")
    Observable<BaseResult> courseClickNumAdd(@Field("token") String token, @Field("id") String id, @Field("field") String field);

    /**
     * 获取优惠券列表
     */
    @GET("/api/coupon/1/android/hxList")
    Observable<BaseResult<CouponsBean>> getCouponsList(@Query("token") String token, @Query("couponStatus") String couponStatus, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * 通过优惠券码获取对应课程
     */
    @GET("/api/course/1/education/android/course/info/list")
    Observable<BaseResult<List<SyntheticalListBean>>> getCouponsCourse(@Query("courseNos") String courseNos, @Query("teacherNo") String teacherNo, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 多选课等接口
     */
    @FormUrlEncoded
    @POST("/api/course/1/education/android/user/course/status")
    Observable<BaseResult> updateCourse(@Field("token") String token, @Field("courseNo") String courseNo, @Field("status") int status, @Field("trailerDay") String trailerDay);

    /**
     * Form-posts token, trailerDay and courseNo. Unlike updateCourse it sends no status, and
     * trailerDay comes before courseNo here, so a call copied from updateCourse or orderPreCourse
     * must be reordered; all three are Strings, so a swap still compiles.
     */
    @FormUrlEncoded
    @POST("/api/course/1/education/android/user/course/delete")
    Observable<BaseResult> deleteCourse(@Field("token") String token, @Field("trailerDay") String trailerDay, @Field("courseNo") String courseNo);

    /**
     * 预约接口
     */
    @FormUrlEncoded
    @POST("/api/course/1/education/android/trailer/course/appoint")
    Observable<BaseResult<PreOrderBean>> orderPreCourse(@Field("courseNo") String courseNo, @Field("trailerDay") String trailerDay, @Field("token") String token,
                                                        @Field("snapCookie") String snapCookie,
                                                        @Field("stateCookie") String stateCookie,
                                                        @Field("userToken") String userToken);

    /**
     * Takes no arguments, so no token or session cookie is sent; it reads the trailer list for the
     * experience category.
     */
    @GET("/api/course/1/education/android/experience/course/trailer/list")
    Observable<BaseResult<List<CourseData>>> getExpPreViewCourse();

    /**
     * Home-page experience course list, the live-list counterpart of getExpPreViewCourse; also
     * parameterless.
     */
    @GET("/api/course/1/education/android/home/experience/course/list")
    Observable<BaseResult<List<CourseData>>> getExpLiveCourse();

    /**
     * Picture-course trailer list, the picture-category counterpart of getExpPreViewCourse; a
     * parameterless GET returning List<CourseData> like it.
     */
    @GET("/api/course/1/education/android/picture/course/trailer/list")
    Observable<BaseResult<List<CourseData>>> getPicPreviewCourse();
    /**
     * Home open-course list; getOpenCoursePreview reads the open-course trailer path and needs a
     * token, while this call sends none.
     */
    @GET("/api/course/1/education/android/home/open/course/list")
    Observable<BaseResult<List<CourseData>>> getOpenLiveCourse();
    /**
     * Home picture-course list, paired with getPicPreviewCourse; these five parameterless calls
     * differ only in path, so the path string alone decides which category is fetched.
     */
    @GET("/api/course/1/education/android/home/picture/course/list")
    Observable<BaseResult<List<CourseData>>> getPictureLiveCourse();
    /**
     * 获取推荐课程列表
     */
    @GET("/api/course/1/education/android/home/course/list")
    Observable<BaseResult<List<CourseData>>> getRecCurseList();

    /*
     * 获取导师列表
     */
    @GET("/api/teacher/1/education/android/home/teacher/list")
    Observable<BaseResult<List<TeacherCourseData>>> getTeacherCourseList();

    /**
     * 获取导师详情
     */
    @GET("/api/teacher/1/education/android/home/core/teacher/detail")
    Observable<BaseResult<TeacherDetailBean>> getTeacherDetail(@Query("teacherNo") String teacherNo, @Query("userType") String userType);

    /**
     * 获取导师详情
     */
    @GET("/api/teacher/1/education/android/home/core/teacher/detail")
    Observable<BaseResult<TeacherInfoBean>> getTeacherInfo(@Query("teacherNo") String teacherNo, @Query("userType") String userType);

    /**
     * 获取公开课预览票数据
     */
    @GET("/api/course/1/education/android/open/course/trailer/list")
    Observable<BaseResult<List<CourseData>>> getOpenCoursePreview(@Query("token") String token);

    /**
     * 获取相关课程
     */
    @GET("/api/course/1/education/android/others/course/list")
    Observable<BaseResult<List<Object>>> getRelateClass(@Query("courseNos") String courseNos);

    /**
     * Teacher article list parsed as CourseData items. It takes pageSize before pageNo, like
     * getTeacherCourse, whereas getCouponsCourse takes pageNo first; page 2 with 20 items per page
     * must therefore be written (teacherNo, 20, 2).
     */
    @GET("/api/teacher/1/education/android/teacher/top/course/news/list")
    Observable<BaseResult<List<CourseData>>> getTeacherArticles(@Query("teacherNo") String teacherNo, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("/api/order/1/android/cancel")
    Observable<BaseResult<Object>> cancelOrder(@Field("orderId") String orderId, @Field("token") String token);

    /**
     * Reads the member card list, sending token plus the userToken, snapCookie, stateCookie and
     * clientIp session values as query parameters. The same session values appear in other orders
     * in getLiveHistory and getPoints, so match each call to its own signature rather than copying
     * arguments.
     */
    @GET("/api/student/1/education/android/card/list")
    Observable<BaseResult<List<StudentCenterBean>>> getMemberCenter(@Query("token") String token,
                                                                    @Query("userToken") String userToken,
                                                                    @Query("snapCookie") String snapCookie,
                                                                    @Query("stateCookie") String stateCookie,
                                                                    @Query("clientIp") String clientIp);

    /*
     * 获取要点
     */
    @GET("/api/course/1/education/android/get/important/points")
    Observable<BaseResult<List<PointBean>>> getPoints(@Query("snapCookie") String snapCookie,
                                                      @Query("stateCookie") String stateCookie,
                                                      @Query("userToken") String userToken,
                                                      @Query("token") String token);

    /**
     * 获取弹幕列表
     */

    @GET("/api/1/barrage/android/list")
    Observable<BaseResult<List<BarrageBean>>> getBarrageList(@Query("roomId") String roomId,
                                                             @Query("source") String source);

    /**
     * 获取课程排行榜数据
     */
    @GET("/api/course/1/android/rankList")
    Observable<BaseResult<List<SyntheticalListBean>>> getRankCourseList(@Query("pageSize") int pageSize,
                                                                        @Query("pageNo") int pageNo);
}
