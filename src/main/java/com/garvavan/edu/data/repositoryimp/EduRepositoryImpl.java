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
     * orderType and orderStatus are passed through unchanged, with no range check here.
     */
    @Override
    public Observable<List<HistoryOrder>> getOrderHistory(String token, int orderType, int orderStatus) {
        return ApiService.create(EduApi.class)
                .getHistoryOrders(token, orderType, orderStatus).map(BaseResult::getData);
    }

    /**
     * c and limit go to getHistoryView as given and in this order.
     */
    @Override
    public Observable<List<HistoryViewBean>> getHistoryViews(String token, int c, int limit) {
        return ApiService.create(EduApi.class)
                .getHistoryView(token, c, limit).map(BaseResult::getData);
    }

    /**
     * firstDay, lastDay and sortType are sent as raw strings, so any format rule is left to the
     * receiving side.
     */
    @Override
    public Observable<List<CourseData>> getCourseHistory(String token, int c, int limit, int state, String firstDay, String lastDay, String sortType) {
        return ApiService.create(EduApi.class)
                .getMyCourse(token, c, limit, state, firstDay, lastDay, sortType).map(BaseResult::getData);
    }

    /**
     * The nine profile fields go to UserService.loginByWechat in the order listed. Most are
     * Strings, so reordering them would still compile but would put values in the wrong slots.
     */
    @Override
    public Observable<UserInfo> updateUserProfile(String token, String nickName, String mobile, int gender, String birthday, String address, String province, String city, String county) {
        return ApiService.create(UserService.class)
                .loginByWechat(token, nickName, mobile, gender, birthday, address, province, city, county)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<Object> submitFeedback(String token, String courseNo) {
        return ApiService.create(EducationApi.class)
                .cancelOrder(token, courseNo).map(BaseResult::getData);
    }

    @Override
    public Observable<CouponsSoonBean> getCouponsSoon2(String token) {
        return ApiService.create(EduApi.class).getCouponsSoon(token).map(BaseResult::getData);
    }

    @Override
    public Observable<CardSoonBean> getCardSoon2(String token) {
        return ApiService.create(EduApi.class).getCardSoon(token).map(BaseResult::getData);
    }

    @Override
    public Observable<List<QuestionBean>> getQuestions(int type, int pageNo, int pageSize) {
        return ApiService.create(QuestionApi.class).getQuestionHelp(type, pageNo, pageSize).map(BaseResult::getData);
    }

    @Override
    public Observable<QuestionnaireBean> getQuestionnaire2() {
        return ApiService.create(EduApi.class).getQuestionnaire().map(BaseResult::getData);
    }

    /**
     * This method and getQuestionnaireResult return the whole BaseResult, unlike the methods above
     * that pass BaseResult::getData to map. Callers therefore receive the envelope.
     */
    @Override
    public Observable<BaseResult<AdviserBean>> getAdviser(String accessToken) {
        return ApiService.create(AdviserApi.class).getAdviserInfo(accessToken);
    }

    /**
     * noAndSchemeList goes to addMyCourseList as one string, and any list encoding is up to the
     * caller.
     */
    @Override
    public Observable<BaseResult<QuestionnaireBean>> getQuestionnaireResult(String accessToken, String noAndSchemeList) {
        return ApiService.create(EduApi.class).addMyCourseList(accessToken, noAndSchemeList);
    }
}
