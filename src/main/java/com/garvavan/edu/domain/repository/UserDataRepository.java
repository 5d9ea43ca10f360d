/*
 * Declares the user-side calls as RxJava Observables: WeChat login, questionnaires, orders, cards
 * and coupons due soon, adding courses, advisers, view history, owned courses and questions. The
 * paging order differs between methods, so each call site must follow its own signature.
 */
package com.garvavan.edu.domain.repository;

import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.bean.AdviserBean;
import com.garvavan.edu.data.bean.CardSoonBean;
import com.garvavan.edu.data.bean.CouponsSoonBean;
import com.garvavan.edu.data.bean.HistoryOrder;
import com.garvavan.edu.data.bean.HistoryViewBean;
import com.garvavan.edu.data.bean.QuestionBean;
import com.garvavan.edu.data.bean.QuestionnaireBean;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

import java.util.List;

public interface UserDataRepository {

    /**
     * Only serverId is an int; the other eight parameters are Strings, so a misplaced argument
     * still compiles.
     */
    Observable<UserInfo> loginByWechat(String accessToken, String unionid, String openid, int serverId, String reffer, String activityId, String nickName, String sex, String headImgUrl);

    Observable<QuestionnaireBean> getQuestionnaire();

    Observable<Object> cancelOrder(String orderId, String token);

    /**
     * pageSize comes before pageNo here and in getHistoryViews, while getMyCourse and getQuestions
     * take pageNo first.
     */
    Observable<List<HistoryOrder>> getOrderHistory(String token, int pageSize, int pageNo);

    Observable<CardSoonBean> getCardSoon(String token);

    Observable<CouponsSoonBean> getCouponsSoon(String token);

    Observable<BaseResult<QuestionnaireBean>> addMyCourseList(String token,String courseNo);

    Observable<BaseResult<AdviserBean>> getAdviser(String adviserCode);

    Observable<List<HistoryViewBean>> getHistoryViews(String token, int pageSize, int pageNo);

    Observable<List<CourseData>> getMyCourse(String token, int status, int pageNo, int pageSize,String snapCookie, String stateCookie, String userToken);

    Observable<List<QuestionBean>> getQuestions(int first, int pageNo, int pageSize);
}
