/*
 * Callbacks a user presenter uses to push coupon and card counts, questionnaire data or an error
 * message to the screen.
 */
package com.garvavan.edu.presenter.user;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.data.bean.QuestionnaireBean;

public interface UserView extends MvpView {

    void showSoonCounts(int couponsCount, int cardCount);

    void showQuestionnaire(QuestionnaireBean bean);

    void showError(String msg);
}
