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

/**
 * Home-screen data source. Paged calls take currentPage and pageSize, and every call returns an
 * RxJava Observable.
 */
public interface HomeDataRepository {

    Observable<Object> getHotNews(int page);

    Observable<List<BarrageBean>> getBarrageList(String token, String classId);

    Observable<List<StudentCenterBean>> getMemberInfos(String token, String ttime, String classId,String liveStudentId,String teacherId);

    Observable<List<TeacherCourseData>> getHomeTeacherCourseList();

    Observable<List<CourseData>> getHomeRecCourseList();

    Observable<TeacherDetailBean> getTeacherDetail(String teacherId, String teacherType);

    Observable<List<CourseData>> getTeacherCourse(String teacherId, int currentPage, int pageSize);

    Observable<List<CourseData>> getTeacherLiveListHistory(String token,String teacherId, int currentPage, int pageSize);

    Observable<List<CourseData>> getLiveListHistory(String token, int currentPage, int pageSize);

    Observable<List<CourseData>> getTeacherArticles(String teacherId, int currentPage, int pageSize);

    Observable<TeacherInfoBean> getTeacherInfo(String teacherId, String type);

    Observable<List<SyntheticalListBean>> getRankCourseList(int currenPage, int pageSize);

    Observable<List<CourseData>> getExpLiveCourse();
    Observable<List<CourseData>> getExpHistoryCourse();

    Observable<List<CourseData>> getExpPreviewCourse();

    Observable<List<CourseData>> getPicPreviewCourse();

    Observable<List<CourseData>> getOpenLiveCourse();
    Observable<List<CourseData>> getGTLiveCourse();

    Observable<List<CourseData>> getOpenHistoryCourse();
    Observable<List<CourseData>> getGTHistoryCourse();

    Observable<TelePhone> getTelePhone();

    Observable<List<SyntheticalListBean>> getCouponsCourse(String token, String couponsTemplateId, int currentPage, int pageSize);

    /**
     * offset is a boxed Long, so it may be null, and unboxing it without a check throws.
     */
    Observable<List<NewsBean>> getHotArticlesList(String categoryId, int currentPage, Long offset, String sourceFrom,String order);

    Observable<List<PointBean>> getPoints();

    /**
     * getNewsListInfo has the same parameter types but swaps the positions of sortBy and
     * isVipNews. Both are Strings, so mixing up the two calls compiles silently.
     */
    Observable<List<NewsBean>> getNewsList(String appName, Long categoryId, String pageSize, String isVipNews, String sortBy, Long size, Long page);

    Observable<List<NewsBean>> getNewsListInfo(String appName, Long categoryId, String pageSize, String sortBy, String isVipNews, Long size, Long page);

    /**
     * CouponsListUseCase passes its values here by position. The four String parameters must stay
     * in this order.
     */
    Observable<CouponsBean> getCouponsList(String token, String mobile, String couponsTemplateId, String status);

    Observable<BaseResult<List<CourseData>>> getOpenCoursePreview(String productType);

    Observable<BaseResult<PreOrderBean>> orderPreCourse(String order, String cityName, String classTypeId, String brandId, String mobile, String source);

    /**
     * This returns a raw Observable with no element type, so subscribers receive untyped items and
     * must cast them.
     */
    Observable courseClickNumAdd(String clickNum, String flag, String province);

    Observable<SearchToolTipBean> getSearchToolTip();

    Observable<List<Object>> getRelateClass(String topId);

    Observable<List<CourseData>> getTeacherLivePreview(String teacherId, String type,String vipFlag);

    Observable<List<CourseData>> getTeacherLiveCourse(String teacherId, String type);

    /**
     * Also raw: the element type is unchecked at compile time.
     */
    Observable deleteCourse(String token, String productId,String productName);

    Observable<List<CourseData>> getTeacherLiveHistory(String teacherId, String type);

    /**
     * groupid is an int here, while most other ids in this interface are Strings.
     */
    Observable<BaseResult> updateCourse(String token, String classid, int groupid, String mobile);
}
