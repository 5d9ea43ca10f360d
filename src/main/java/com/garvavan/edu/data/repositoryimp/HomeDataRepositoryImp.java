package com.garvavan.edu.data.repositoryimp;

import com.garvavan.edu.common.display.NetworkUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.edu.core.entity.TeacherInfoBean;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.api.ConfigApi;
import com.garvavan.edu.data.api.EducationApi;
import com.garvavan.edu.data.api.NewsApi;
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
import com.garvavan.edu.domain.repository.HomeDataRepository;
import com.garvavan.net.ApiService;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

/**
 * Repository for home, news, teacher, live and coupon data. Most methods pass BaseResult::getData
 * into the request chain and declare the payload type. getOpenCoursePreview, deleteCourse,
 * updateCourse and orderPreCourse instead return the whole BaseResult. accountManager is set only
 * by HomeDataRepositoryImp_MembersInjector. An instance built with plain new keeps it null, so
 * getPoints and the history methods then throw NullPointerException.
 */
public class HomeDataRepositoryImp implements HomeDataRepository {


    /**
     * Read inside each method rather than cached, so every request uses what getUserInfo returns
     * at call time.
     */
    UserSession accountManager;


    @Override
    public Observable<List<NewsBean>> getNewsList(String criteriaId, Long beginId, String type, String excludeIds,
                                              String timeFlag, Long limit, Long page) {
        // The package name and 0 are fixed for every news request; only the caller's filters vary.
        return ApiService.create(NewsApi.class).getNewsList(criteriaId,"com.garvavan.edu",0,beginId,type,excludeIds,timeFlag,limit,page)
                .map(BaseResult::getData).flatMap((Function) list -> Observable.fromIterable((List<NewsBean>) list)).toList().toObservable();
    }

    @Override
    public Observable<List<NewsBean>> getNewsListInfo(String criteriaId, Long beginId, String type, String excludeIds,
                                              String timeFlag, Long limit, Long page) {
        // Sends exactly the same request as getNewsList.
        return ApiService.create(NewsApi.class).getNewsList(criteriaId,"com.garvavan.edu",0,beginId,type,excludeIds,timeFlag,limit,page)
                .map(BaseResult::getData).flatMap((Function) list -> Observable.fromIterable((List<NewsBean>) list)).toList().toObservable();
    }

    @Override
    public Observable<List<NewsBean>> getHotArticlesList(String criteriaId, int type, Long time, String excludeIds,
                                                  String newsType) {
        // Same fixed package name as the news list calls; type is an int here.
        return ApiService.create(NewsApi.class).getHotArticlesList(criteriaId,"com.garvavan.edu",type,time,excludeIds,newsType)
                .map(BaseResult::getData).flatMap((Function) list -> Observable.fromIterable((List<NewsBean>) list)).toList().toObservable();
    }

    @Override
    public Observable<Object> getHotNews(int type) {
        return ApiService.create(NewsApi.class).getHotNews(type)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getHomeRecCourseList() {
        return ApiService.create(EducationApi.class).getRecCurseList()
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<TeacherCourseData>> getHomeTeacherCourseList() {
        return ApiService.create(EducationApi.class).getTeacherCourseList()
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<Object>> getRelateClass(String courseId) {
        return ApiService.create(EducationApi.class).getRelateClass(courseId)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getTeacherCourse(String teacherId, int page, int pageSize) {
        // The API takes pageSize before page, the reverse of this method's parameter order.
        return ApiService.create(EducationApi.class).getTeacherCourse(teacherId,pageSize,page)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<SyntheticalListBean>> getRankCourseList(int pageSize, int pageNo) {
        return ApiService.create(EducationApi.class).getRankCourseList(pageSize,pageNo)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<TeacherDetailBean> getTeacherDetail(String userId, String token) {
        return ApiService.create(EducationApi.class).getTeacherDetail(userId,token)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<TeacherInfoBean> getTeacherInfo(String teacherId, String token) {
        return ApiService.create(EducationApi.class).getTeacherInfo(teacherId,token)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getExpLiveCourse() {
        return ApiService.create(EducationApi.class).getExpLiveCourse()
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getOpenLiveCourse() {
        return ApiService.create(EducationApi.class).getOpenLiveCourse()
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getGTLiveCourse() {
        // GT live courses come from the picture-live endpoint.
        return ApiService.create(EducationApi.class).getPictureLiveCourse()
                .map(BaseResult::getData);
    }

    @Override
    public Observable<CouponsBean> getCouponsList(String userId, String groupId, String token, String type) {
        return ApiService.create(EducationApi.class).getCouponsList(userId,groupId,token,type)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getExpPreviewCourse() {
        return ApiService.create(EducationApi.class).getExpPreViewCourse()
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getPicPreviewCourse() {
        return ApiService.create(EducationApi.class).getPicPreviewCourse()
                .map(BaseResult::getData);
    }

    @Override
    public Observable<BaseResult<List<CourseData>>> getOpenCoursePreview(String token) {
        // Returns the whole BaseResult, not only its data.
        return ApiService.create(EducationApi.class).getOpenCoursePreview(token);
    }

    @Override
    public Observable<List<CourseData>> getTeacherArticles(String userId, int page, int pageSize) {
        // Same pageSize-then-page order as getTeacherCourse.
        return ApiService.create(EducationApi.class).getTeacherArticles(userId,pageSize,page)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<PointBean>> getPoints() {
        // No user is not an error: all four values stay empty strings and the request is still
        // sent.
        UserInfo userInfo = accountManager.getUserInfo();
        String stateCookie = "";
        String snapCookie = "";
        String userToken = "";
        String token = "";
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
            // Unlike the history calls, this request also carries the user's token.
            token = userInfo.getToken();
        }
        return ApiService.create(EducationApi.class).getPoints(stateCookie,snapCookie,userToken,token)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<TelePhone> getTelePhone() {
        return ApiService.create(ConfigApi.class).getTelePhone()
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<SyntheticalListBean>> getCouponsCourse(String couponId, String token, int pagesize, int pagenum) {
        return ApiService.create(EducationApi.class).getCouponsCourse(couponId,token,pagesize,pagenum)
                .map(BaseResult::getData);
    }

    /**
     * Raw Observable, so callers get no element type.
     */
    @Override
    public Observable courseClickNumAdd(String key, String time, String token) {
        return ApiService.create(EducationApi.class).courseClickNumAdd(key,time,token)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<BaseResult> deleteCourse(String userName, String mobilePhone, String statusRemark) {
        // Returns the whole BaseResult, as updateCourse and orderPreCourse do.
        return ApiService.create(EducationApi.class).deleteCourse(userName,mobilePhone,statusRemark);
    }

    @Override
    public Observable<BaseResult> updateCourse(String grade, String courseId, int cityId, String cityName) {
        return ApiService.create(EducationApi.class).updateCourse(grade,courseId,cityId,cityName);
    }

    @Override
    public Observable<List<BarrageBean>> getBarrageList(String itemId, String flag) {
        return ApiService.create(EducationApi.class).getBarrageList(itemId,flag)
                .map(BaseResult::getData);
    }

    /**
     * The history methods share one pattern. They read the user, take the IP and fall back to
     * empty strings when nobody is logged in. Then they send snapCookie before stateCookie.
     */
    @Override
    public Observable<List<CourseData>> getExpHistoryCourse() {
        final String empty = "";
        UserInfo userInfo = accountManager.getUserInfo();
        // Taken before the user check, so the IP is sent even without a logged-in user.
        String ip = NetworkUtils.getIpAddress();
        String stateCookie = empty;
        String snapCookie = empty;
        String userToken = empty;
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
        }
        // Same endpoint as getLiveListHistory, but with a fixed flag and null page and pageSize.
        return ApiService.create(EducationApi.class).getLiveListHistory("edu_app_tyq", snapCookie, stateCookie
                , userToken, ip, null, null).map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getOpenHistoryCourse() {
        final String empty = "";
        UserInfo userInfo = accountManager.getUserInfo();
        String ip = NetworkUtils.getIpAddress();
        String stateCookie = empty;
        String snapCookie = empty;
        String userToken = empty;
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
        }
        // Differs from getGTHistoryCourse only in the flag constant.
        return ApiService.create(EducationApi.class).getLiveHistory("edu_app_gkk", snapCookie, stateCookie, userToken, ip)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getGTHistoryCourse() {
        final String empty = "";
        UserInfo userInfo = accountManager.getUserInfo();
        String ip = NetworkUtils.getIpAddress();
        String stateCookie = empty;
        String snapCookie = empty;
        String userToken = empty;
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
        }
        // Differs from getOpenHistoryCourse only in the flag constant.
        return ApiService.create(EducationApi.class).getLiveHistory("edu_app_twb",snapCookie,stateCookie,userToken,ip)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getTeacherLiveCourse(String teacherId, String sort) {
        return ApiService.create(EducationApi.class).getTeacherLiveCourse(teacherId,sort)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getTeacherLivePreview(String teacherId, String date, String key) {
        return ApiService.create(EducationApi.class).getTeacherLivePreview(teacherId,date,key)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<BaseResult<PreOrderBean>> orderPreCourse(String cityId, String token, String schoolSecondCode
            , String noName, String classType, String mobilePhone) {
        return ApiService.create(EducationApi.class).orderPreCourse(cityId,token,schoolSecondCode,noName,classType,mobilePhone);
    }

    @Override
    public Observable<List<StudentCenterBean>> getMemberInfos(String token, String mobilePhone, String userName, String harvestAddress, String Id) {
        return ApiService.create(EducationApi.class).getMemberCenter(token,mobilePhone,userName,harvestAddress,Id)
                .map(BaseResult::getData);

    }

    @Override
    public Observable<List<CourseData>> getTeacherLiveHistory(String teacherId, String sort) {
        final String empty = "";
        UserInfo userInfo = accountManager.getUserInfo();
        String ip = NetworkUtils.getIpAddress();
        String stateCookie = empty;
        String snapCookie = empty;
        String userToken = empty;
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
        }
        // Teacher-filtered history; same cookie, token and IP values as the other history calls.
        return ApiService.create(EducationApi.class).getTeacherLiveHistory(teacherId,sort,snapCookie,stateCookie,userToken,ip)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getTeacherLiveListHistory(String teacherId, String flag, int page, int pageSize) {
        final String empty = "";
        UserInfo userInfo = accountManager.getUserInfo();
        String ip = NetworkUtils.getIpAddress();
        String stateCookie = empty;
        String snapCookie = empty;
        String userToken = empty;
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
        }
        // Paged form of getTeacherLiveHistory. Here page goes before pageSize, matching the
        // parameters.
        return ApiService.create(EducationApi.class).getTeacherLiveListHistory(teacherId
                , flag, snapCookie, stateCookie, userToken, ip, page, pageSize).map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getLiveListHistory(String flag, int page, int pageSize) {
        final String empty = "";
        UserInfo userInfo = accountManager.getUserInfo();
        String ip = NetworkUtils.getIpAddress();
        String stateCookie = empty;
        String snapCookie = empty;
        String userToken = empty;
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
        }
        // Page before pageSize, as in the parameters; the caller chooses the flag.
        return ApiService.create(EducationApi.class).getLiveListHistory(flag, snapCookie, stateCookie, userToken, ip, page, pageSize)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<SearchToolTipBean> getSearchToolTip() {
        return ApiService.create(ConfigApi.class).getSearchToolTip()
                .map(BaseResult::getData);
    }
}
