/*
 * Loads three separate pieces of data for the user page: a card-soon result, coupon-soon counts
 * and a questionnaire. loadAll starts all three, and no load reads another's result. Each success
 * calls its own view method. Every onError is empty, so on failure the view keeps what it already
 * shows. The card and coupon loads need a logged-in user and are skipped without one, while the
 * questionnaire load runs regardless.
 */
package com.garvavan.edu.presenter.user;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.bean.CardSoonBean;
import com.garvavan.edu.data.bean.CouponsSoonBean;
import com.garvavan.edu.data.bean.QuestionnaireBean;
import com.garvavan.edu.domain.UserDataUseCase;
import com.garvavan.edu.utils.TextFormatUtils;

public class UserPresenter extends BasePresenter<UserView> {
    /**
     * This and the three use cases are injected before use; none is set in the constructor.
     */
    UserSession userManager;
    UserDataUseCase.CouponsSoonUseCase couponsSoonUseCase;
    UserDataUseCase.CardSoonUseCase cardSoonUseCase;
    UserDataUseCase.QuestionnaireUseCase questionnaireUseCase;

    public UserPresenter() {
        super();
    }

    /**
     * The three calls are independent, so they may be called in any order.
     */
    public void loadAll() {
        loadCardSoon();
        loadCouponsSoon();
        loadQuestionnaire();
    }

    public void loadCardSoon() {
        UserInfo info = userManager.getUserInfo();
        // Without a logged-in user, no request is sent and the view is not touched.
        if (info != null) {
            String token = info.getToken();
            RequestParams params = new RequestParams();
            // The token is the only parameter; loadCouponsSoon builds its request the same way.
            params.putString(AppConfig.ParamKeys.tokenParam, token);
            cardSoonUseCase.execute(params, new ResultCallback<CardSoonBean>() {
                @Override
                public void onSuccess(CardSoonBean data) {
                    // A null card result leaves the view unchanged.
                    if (data != null) {
                        view.showError(TextFormatUtils.formatDate(data.getEndDate()));
                    }
                }

                // Failures are dropped without telling the view.
                @Override
                public void onError(Response<CardSoonBean> error) {

                }
            });
        }
    }

    public void loadCouponsSoon() {
        UserInfo info = userManager.getUserInfo();
        // As in loadCardSoon, nothing happens without a logged-in user.
        if (info != null) {
            String token = info.getToken();
            RequestParams params = new RequestParams();
            params.putString(AppConfig.ParamKeys.tokenParam, token);
            couponsSoonUseCase.execute(params, new ResultCallback<CouponsSoonBean>() {
                @Override
                public void onSuccess(CouponsSoonBean data) {
                    view.showSoonCounts(data.getNumber(), data.getTotal());
                }

                @Override
                public void onError(Response<CouponsSoonBean> error) {
                }
            });
        }
    }

    public void loadQuestionnaire() {
        questionnaireUseCase.execute(null, new ResultCallback<QuestionnaireBean>() {
            @Override
            public void onSuccess(QuestionnaireBean data) {
                // The questionnaire result is passed to the view as received, without a null
                // check.
                view.showQuestionnaire(data);
            }

            @Override
            public void onError(Response<QuestionnaireBean> error) {
            }
        });
    }
}
