package com.garvavan.edu.data.repositoryimp;

import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.api.EducationApi;
import com.garvavan.edu.data.api.EduApi;
import com.garvavan.edu.data.api.QuestionApi;
import com.garvavan.edu.data.api.AdviserApi;
import com.garvavan.edu.data.bean.AdviserBean;
import com.garvavan.edu.data.bean.CardSoonBean;
import com.garvavan.edu.data.bean.CouponsSoonBean;
import com.garvavan.edu.data.bean.HistoryOrder;
import com.garvavan.edu.data.bean.HistoryViewBean;
import com.garvavan.edu.data.bean.QuestionBean;
import com.garvavan.edu.data.bean.QuestionnaireBean;
import com.garvavan.edu.domain.repository.UserDataRepository;
import com.garvavan.edu.user.data.remote.UserService;
import com.garvavan.net.ApiService;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Implements UserDataRepository with remote calls. Each method builds its service through
 * ApiService and returns the call's Observable. Nothing here subscribes to it.
 */
public class EduRepositoryImpl implements UserDataRepository {
    /**
     * pageSize and pageNo are passed through unchanged, with no range check here.
     */
    @Override
    public Observable<List<HistoryOrder>> getOrderHistory(String token, int pageSize, int pageNo) {
        return ApiService.create(EduApi.class)
                .getHistoryOrders(token, pageSize, pageNo).map(BaseResult::getData);
    }

    /**
     * pageSize and pageNo go to getHistoryView as given and in this order.
     */
    @Override
    public Observable<List<HistoryViewBean>> getHistoryViews(String token, int pageSize, int pageNo) {
        return ApiService.create(EduApi.class)
                .getHistoryView(token, pageSize, pageNo).map(BaseResult::getData);
    }

    /**
     * snapCookie, stateCookie and userToken are sent as raw strings, so any format rule is left
     * to the receiving side.
     */
    @Override
    public Observable<List<CourseData>> getMyCourse(String token, int status, int pageNo, int pageSize, String snapCookie, String stateCookie, String userToken) {
        return ApiService.create(EduApi.class)
                .getMyCourse(token, status, pageNo, pageSize, snapCookie, stateCookie, userToken).map(BaseResult::getData);
    }

    /**
     * The nine login values go to UserService.loginByWechat in the order listed. Most are
     * Strings, so reordering them would still compile but would put values in the wrong slots.
     */
    @Override
    public Observable<UserInfo> loginByWechat(String accessToken, String unionid, String openid, int serverId, String reffer, String activityId, String nickName, String sex, String headImgUrl) {
        return ApiService.create(UserService.class)
                .loginByWechat(accessToken, unionid, openid, serverId, reffer, activityId, nickName, sex, headImgUrl)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<Object> cancelOrder(String orderId, String token) {
        return ApiService.create(EducationApi.class)
                .cancelOrder(orderId, token).map(BaseResult::getData);
    }

    @Override
    public Observable<CouponsSoonBean> getCouponsSoon(String token) {
        return ApiService.create(EduApi.class).getCouponsSoon(token).map(BaseResult::getData);
    }

    @Override
    public Observable<CardSoonBean> getCardSoon(String token) {
        return ApiService.create(EduApi.class).getCardSoon(token).map(BaseResult::getData);
    }

    @Override
    public Observable<List<QuestionBean>> getQuestions(int first, int pageNo, int pageSize) {
        return ApiService.create(QuestionApi.class).getQuestionHelp(first, pageNo, pageSize).map(BaseResult::getData);
    }

    @Override
    public Observable<QuestionnaireBean> getQuestionnaire() {
        return ApiService.create(EduApi.class).getQuestionnaire().map(BaseResult::getData);
    }

    /**
     * This method and addMyCourseList return the whole BaseResult, unlike the methods above
     * that pass BaseResult::getData to map. Callers therefore receive the envelope.
     */
    @Override
    public Observable<BaseResult<AdviserBean>> getAdviser(String adviserCode) {
        return ApiService.create(AdviserApi.class).getAdviserInfo(adviserCode);
    }

    /**
     * courseNo goes to addMyCourseList as one string, and any list encoding is up to the
     * caller.
     */
    @Override
    public Observable<BaseResult<QuestionnaireBean>> addMyCourseList(String token, String courseNo) {
        return ApiService.create(EduApi.class).addMyCourseList(token, courseNo);
    }
}
