/*
 * Home data repository. Each method creates a new API proxy through ApiService.create and calls
 * one endpoint; most of them unwrap the BaseResult payload with getData. The news methods also
 * flatten the returned list and collect it back into a single list emission. Methods that need
 * login state read UserInfo from the injected accountManager field, use empty strings when no user
 * is stored, and several also send the device IP from NetworkUtils. accountManager must be
 * assigned before those methods run, or they throw NullPointerException. A few methods return the
 * whole BaseResult to the caller instead of unwrapping it.
 */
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

public class HomeDataRepositoryImp implements HomeDataRepository {


    /**
     * Session source for the cookies and tokens the history and points methods send. It is
     * package-private so HomeDataRepositoryImp_MembersInjector can assign it, and it stays null
     * until that injection happens.
     */
    UserSession accountManager;


    @Override
    public Observable<List<NewsBean>> getNewsList(String columnCodes, Long sortTimestamp, String hasContent, String direction,
                                              String limit, Long begin, Long end) {
        // Sends a fixed package name and 0 ahead of sortTimestamp. toList waits for the upstream
        // to complete and then emits one list of every item; with a single response that is the
        // same items in the same order. If getData returns null, RxJava 2's map rejects the value
        // and the stream fails.
        return ApiService.create(NewsApi.class).getNewsList(columnCodes,"com.garvavan.edu",0,sortTimestamp,hasContent,direction,limit,begin,end)
                .map(BaseResult::getData).flatMap((Function) list -> Observable.fromIterable((List<NewsBean>) list)).toList().toObservable();
    }

    @Override
    public Observable<List<NewsBean>> getNewsListInfo(String columnCodes, Long sortTimestamp, String hasContent, String direction,
                                              String limit, Long begin, Long end) {
        // Same request and pipeline as getNewsList, so keep the two in step when changing either
        // one.
        return ApiService.create(NewsApi.class).getNewsList(columnCodes,"com.garvavan.edu",0,sortTimestamp,hasContent,direction,limit,begin,end)
                .map(BaseResult::getData).flatMap((Function) list -> Observable.fromIterable((List<NewsBean>) list)).toList().toObservable();
    }

    @Override
    public Observable<List<NewsBean>> getHotArticlesList(String authorId, int showPermission, Long sortTimestamp, String direction,
                                                  String limit) {
        // Same fixed package name as the news list calls; showPermission is an int here.
        return ApiService.create(NewsApi.class).getHotArticlesList(authorId,"com.garvavan.edu",showPermission,sortTimestamp,direction,limit)
                .map(BaseResult::getData).flatMap((Function) list -> Observable.fromIterable((List<NewsBean>) list)).toList().toObservable();
    }

    @Override
    public Observable<Object> getHotNews(int id) {
        // The payload type is left as Object, so callers must cast it to whatever the endpoint
        // returns.
        return ApiService.create(NewsApi.class).getHotNews(id)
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
    public Observable<List<Object>> getRelateClass(String courseNos) {
        return ApiService.create(EducationApi.class).getRelateClass(courseNos)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getTeacherCourse(String teacherId, int page, int pageSize) {
        // The API takes pageSize before page, the reverse of this method's parameters. For
        // example, page 2 with pageSize 10 is sent as (teacherId, 10, 2).
        return ApiService.create(EducationApi.class).getTeacherCourse(teacherId,pageSize,page)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<SyntheticalListBean>> getRankCourseList(int pageSize, int pageNo) {
        // These parameters are already in the API's order, pageSize first, so nothing is swapped
        // here.
        return ApiService.create(EducationApi.class).getRankCourseList(pageSize,pageNo)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<TeacherDetailBean> getTeacherDetail(String teacherId, String userType) {
        return ApiService.create(EducationApi.class).getTeacherDetail(teacherId,userType)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<TeacherInfoBean> getTeacherInfo(String teacherId, String userType) {
        return ApiService.create(EducationApi.class).getTeacherInfo(teacherId,userType)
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
        // The GT name maps to getPictureLiveCourse on the API, not to an endpoint with a matching
        // name.
        return ApiService.create(EducationApi.class).getPictureLiveCourse()
                .map(BaseResult::getData);
    }

    @Override
    public Observable<CouponsBean> getCouponsList(String token, String couponStatus, String pageNo, String pageSize) {
        // Paging values are passed as strings here, unlike the int paging used by the other
        // methods in this class.
        return ApiService.create(EducationApi.class).getCouponsList(token,couponStatus,pageNo,pageSize)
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
        // Returns the BaseResult wrapper without unwrapping it, so callers get the whole result
        // rather than just the list.
        return ApiService.create(EducationApi.class).getOpenCoursePreview(token);
    }

    @Override
    public Observable<List<CourseData>> getTeacherArticles(String teacherId, int page, int pageSize) {
        // Swaps paging like getTeacherCourse does: page 1 with pageSize 20 is sent as (teacherId,
        // 20, 1).
        return ApiService.create(EducationApi.class).getTeacherArticles(teacherId,pageSize,page)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<PointBean>> getPoints() {
        // The user is read when this method is called, not when the Observable is subscribed, so a
        // login that happens in between is not seen by this request.
        UserInfo userInfo = accountManager.getUserInfo();
        // With no stored user, all four credentials are sent as empty strings rather than null.
        String stateCookie = "";
        String snapCookie = "";
        String userToken = "";
        String token = "";
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
            token = userInfo.getToken();
        }
        // The order here is stateCookie, snapCookie, userToken, token, while the live history
        // endpoints put snapCookie first; check the API signature before reordering.
        return ApiService.create(EducationApi.class).getPoints(stateCookie,snapCookie,userToken,token)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<TelePhone> getTelePhone() {
        // Only getTelePhone and getSearchToolTip use ConfigApi; the news methods use NewsApi and
        // every other method uses EducationApi.
        return ApiService.create(ConfigApi.class).getTelePhone()
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<SyntheticalListBean>> getCouponsCourse(String courseNos, String teacherNo, int pageNo, int pageSize) {
        return ApiService.create(EducationApi.class).getCouponsCourse(courseNos,teacherNo,pageNo,pageSize)
                .map(BaseResult::getData);
    }

    @Override
    public Observable courseClickNumAdd(String token, String id, String field) {
        // The return type is a raw Observable, so the unwrapped payload carries no fixed type and
        // callers must cast it.
        return ApiService.create(EducationApi.class).courseClickNumAdd(token,id,field)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<BaseResult> deleteCourse(String token, String trailerDay, String courseNo) {
        // Returns the BaseResult unchanged. trailerDay comes before courseNo here, whereas
        // updateCourse puts courseNo right after token.
        return ApiService.create(EducationApi.class).deleteCourse(token,trailerDay,courseNo);
    }

    @Override
    public Observable<BaseResult> updateCourse(String token, String courseNo, int status, String trailerDay) {
        // status is an int placed between courseNo and trailerDay, and the BaseResult is returned
        // unwrapped.
        return ApiService.create(EducationApi.class).updateCourse(token,courseNo,status,trailerDay);
    }

    @Override
    public Observable<List<BarrageBean>> getBarrageList(String roomId, String source) {
        return ApiService.create(EducationApi.class).getBarrageList(roomId,source)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getExpHistoryCourse() {
        final String empty = "";
        // The cookies and the IP are all captured at call time. Unlike getPoints, no token is read
        // or sent.
        UserInfo userInfo = accountManager.getUserInfo();
        String ip = NetworkUtils.getIpAddress();
        String stateCookie = empty;
        String snapCookie = empty;
        String userToken = empty;
        // With no stored user the request still goes out, carrying empty cookies and an empty user
        // token.
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
        }
        // Same endpoint as getLiveListHistory, but with a fixed code and null page and pageSize.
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
        // Differs from getGTHistoryCourse only in the code constant.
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
        // Differs from getOpenHistoryCourse only in the code constant.
        return ApiService.create(EducationApi.class).getLiveHistory("edu_app_twb",snapCookie,stateCookie,userToken,ip)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getTeacherLiveCourse(String teacherId, String type) {
        return ApiService.create(EducationApi.class).getTeacherLiveCourse(teacherId,type)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getTeacherLivePreview(String teacherId, String token, String type) {
        // token sits between teacherId and type, which is a different position from the
        // token-first endpoints.
        return ApiService.create(EducationApi.class).getTeacherLivePreview(teacherId,token,type)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<BaseResult<PreOrderBean>> orderPreCourse(String courseNo, String trailerDay, String token
            , String snapCookie, String stateCookie, String userToken) {
        // The caller supplies the cookies and token, so nothing here reads accountManager; the raw
        // BaseResult carries the PreOrderBean.
        return ApiService.create(EducationApi.class).orderPreCourse(courseNo,trailerDay,token,snapCookie,stateCookie,userToken);
    }

    @Override
    public Observable<List<StudentCenterBean>> getMemberInfos(String token, String userToken, String snapCookie, String stateCookie, String clientIp) {
        // Arguments go to getMemberCenter in the caller's order: token, userToken, then snapCookie
        // before stateCookie, then clientIp.
        return ApiService.create(EducationApi.class).getMemberCenter(token,userToken,snapCookie,stateCookie,clientIp)
                .map(BaseResult::getData);

    }

    @Override
    public Observable<List<CourseData>> getTeacherLiveHistory(String teacherId, String type) {
        // Builds the same credential set as the other history methods, with teacherId and type
        // sent ahead of it and no token sent.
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
        return ApiService.create(EducationApi.class).getTeacherLiveHistory(teacherId,type,snapCookie,stateCookie,userToken,ip)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getTeacherLiveListHistory(String teacherId, String type, int page, int pageSize) {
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
        // Paging comes after the IP in page then pageSize order, which matches this method's
        // parameters, unlike getTeacherCourse.
        return ApiService.create(EducationApi.class).getTeacherLiveListHistory(teacherId
                , type, snapCookie, stateCookie, userToken, ip, page, pageSize).map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getLiveListHistory(String code, int page, int pageSize) {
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
        // Page before pageSize, as in the parameters; the caller chooses the code.
        return ApiService.create(EducationApi.class).getLiveListHistory(code, snapCookie, stateCookie, userToken, ip, page, pageSize)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<SearchToolTipBean> getSearchToolTip() {
        // Like getTelePhone, this takes no arguments and sends no session data.
        return ApiService.create(ConfigApi.class).getSearchToolTip()
                .map(BaseResult::getData);
    }
}
