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

/**
 * User data source. Some calls wrap their result in BaseResult and others return the bean
 * directly, so callers unwrap accordingly.
 */
public interface UserDataRepository {

    /**
     * This takes nine parameters, and most of them are consecutive Strings. Position alone decides
     * meaning, and a swap still compiles.
     */
    Observable<UserInfo> updateUserProfile(String token, String name, String userid, int accessCount, String appVersion, String systemName, String oldField, String majorFiled, String phone);

    Observable<QuestionnaireBean> getQuestionnaire2();

    Observable<Object> submitFeedback(String token, String klsfClientName);

    Observable<List<HistoryOrder>> getOrderHistory(String token, int onlineStudentId, int courseState);

    Observable<CardSoonBean> getCardSoon2(String field);

    Observable<CouponsSoonBean> getCouponsSoon2(String market);

    Observable<BaseResult<QuestionnaireBean>> getQuestionnaireResult(String url,String klsfClientName);

    Observable<BaseResult<AdviserBean>> getAdviser(String url);

    Observable<List<HistoryViewBean>> getHistoryViews(String token, int isPlay, int projectId);

    /**
     * int and String parameters alternate here, so the compiler catches only some ordering
     * mistakes.
     */
    Observable<List<CourseData>> getCourseHistory(String token, int clientType, int lessonId, int phase,String startInstallment, String endInstallment, String location);

    Observable<List<QuestionBean>> getQuestions(int totalNum, int subject_id, int size);
}
