/*
 * Lists the home, teacher, news, coupon and course-booking calls as RxJava Observables. Most
 * return typed lists or beans. courseClickNumAdd and deleteCourse return a raw Observable, and
 * several others wrap their results in BaseResult. Many methods take several String parameters in
 * differing orders, so the argument order at each call site must match its signature exactly.
 */
package com.garvavan.edu.domain.repository;

import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.edu.core.entity.TeacherInfoBean;
import com.garvavan.edu.data.bean.BarrageBean;
import com.garvavan.edu.data.bean.CouponsBean;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.data.bean.PointBean;
import com.garvavan.edu.data.bean.PreOrderBean;
import com.garvavan.edu.data.bean.SearchToolTipBean;
import com.garvavan.edu.data.bean.StudentCenterBean;
import com.garvavan.edu.data.bean.SyntheticalListBean;
import com.garvavan.edu.data.bean.TeacherCourseData;
import com.garvavan.edu.data.bean.TelePhone;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

import java.util.List;

public interface HomeDataRepository {

    /**
     * The id is an int here, while the teacher calls use String ids.
     */
    Observable<Object> getHotNews(int id);

    Observable<List<BarrageBean>> getBarrageList(String roomId, String source);

    /**
     * The cookies and the client address follow the two tokens, and clientIp comes last.
     */
    Observable<List<StudentCenterBean>> getMemberInfos(String token, String userToken, String snapCookie,String stateCookie,String clientIp);

    Observable<List<TeacherCourseData>> getHomeTeacherCourseList();

    Observable<List<CourseData>> getHomeRecCourseList();

    Observable<TeacherDetailBean> getTeacherDetail(String teacherId, String userType);

    Observable<List<CourseData>> getTeacherCourse(String teacherId, int currentPage, int pageSize);

    /**
     * The String type sits between teacherId and the paging pair, unlike in getTeacherCourse.
     */
    Observable<List<CourseData>> getTeacherLiveListHistory(String teacherId,String type, int currentPage, int pageSize);

    Observable<List<CourseData>> getLiveListHistory(String code, int currentPage, int pageSize);

    Observable<List<CourseData>> getTeacherArticles(String teacherId, int currentPage, int pageSize);

    Observable<TeacherInfoBean> getTeacherInfo(String teacherId, String userType);

    /**
     * Paging order here puts pageSize before pageNo. The teacher and history lists use the reverse
     * order, currentPage then pageSize.
     */
    Observable<List<SyntheticalListBean>> getRankCourseList(int pageSize, int pageNo);

    Observable<List<CourseData>> getExpLiveCourse();
    Observable<List<CourseData>> getExpHistoryCourse();

    Observable<List<CourseData>> getExpPreviewCourse();

    Observable<List<CourseData>> getPicPreviewCourse();

    Observable<List<CourseData>> getOpenLiveCourse();
    Observable<List<CourseData>> getGTLiveCourse();

    Observable<List<CourseData>> getOpenHistoryCourse();
    Observable<List<CourseData>> getGTHistoryCourse();

    Observable<TelePhone> getTelePhone();

    /**
     * currentPage and pageSize are ints here, whereas getCouponsList takes its paging values as
     * Strings.
     */
    Observable<List<SyntheticalListBean>> getCouponsCourse(String courseNos, String teacherNo, int currentPage, int pageSize);

    /**
     * sortTimestamp is a boxed Long, so it may be null, and unboxing it without a check throws.
     */
    Observable<List<NewsBean>> getHotArticlesList(String authorId, int showPermission, Long sortTimestamp, String direction,String limit);

    Observable<List<PointBean>> getPoints();

    /**
     * getNewsListInfo has the same parameters, in the same order, and sends the same request.
     */
    Observable<List<NewsBean>> getNewsList(String columnCodes, Long sortTimestamp, String hasContent, String direction, String limit, Long begin, Long end);

    Observable<List<NewsBean>> getNewsListInfo(String columnCodes, Long sortTimestamp, String hasContent, String direction, String limit, Long begin, Long end);

    /**
     * All four values are Strings, including the paging ones; CouponsListUseCase passes its
     * RequestParams values straight in.
     */
    Observable<CouponsBean> getCouponsList(String token, String couponStatus, String pageNo, String pageSize);

    Observable<BaseResult<List<CourseData>>> getOpenCoursePreview(String token);

    /**
     * The order here is courseNo, trailerDay, then the token and the two cookies, then userToken.
     * Unlike getMemberInfos, this call takes no clientIp.
     */
    Observable<BaseResult<PreOrderBean>> orderPreCourse(String courseNo, String trailerDay, String token, String snapCookie, String stateCookie, String userToken);

    /**
     * This returns a raw Observable with no declared element type, so callers get untyped items.
     */
    Observable courseClickNumAdd(String token, String id, String field);

    Observable<SearchToolTipBean> getSearchToolTip();

    Observable<List<Object>> getRelateClass(String courseNos);

    Observable<List<CourseData>> getTeacherLivePreview(String teacherId, String token,String type);

    Observable<List<CourseData>> getTeacherLiveCourse(String teacherId, String type);

    /**
     * Arguments run token, trailerDay, courseNo, the reverse of the courseNo, trailerDay lead in
     * orderPreCourse. The result is a raw Observable.
     */
    Observable deleteCourse(String token, String trailerDay,String courseNo);

    Observable<List<CourseData>> getTeacherLiveHistory(String teacherId, String type);

    /**
     * status is an int here, while the other values are Strings.
     */
    Observable<BaseResult> updateCourse(String token, String courseNo, int status, String trailerDay);
}
