/*
 * Drives a screen where the user looks up an adviser by code and then binds to that adviser.
 * fetchAdviserInfo and bindAdviser each build RequestParams, show progress on the view and run an
 * injected use case whose callback updates the view. bindAdviser also reads the token from the
 * injected UserSession. Failures in both go to ErrorHandler with the view cast to StatefulView, so
 * the view must implement that type as well.
 */
package com.garvavan.edu.presenter.other;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.StatefulView;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.bean.AdviserBean;
import com.garvavan.edu.domain.UserDataUseCase;
import com.garvavan.edu.domain.UserUseCase;
import com.garvavan.edu.utils.ErrorHandler;
import com.garvavan.net.bean.BaseResult;

import javax.inject.Inject;

public class BindAdviserPresenter extends BasePresenter<BindAdviserView> {

    @Inject
    UserDataUseCase.GetAdviserInfoUseCase adviserInfoUseCase;

    @Inject
    UserUseCase.BindAdviserUseCase bindAdviserUseCase;

    @Inject
    UserSession userManager;

    public void fetchAdviserInfo(String adviserCode) {
        RequestParams requestParams = new RequestParams();
        requestParams.putString("ADVISER_CODE", adviserCode);
        view.showProgress();
        adviserInfoUseCase.execute(requestParams, new ResultCallback<BaseResult<AdviserBean>>() {
            @Override
            public void onSuccess(BaseResult<AdviserBean> result) {
                AdviserBean adviserBean = result.getData();
                // A null data payload still reaches showAdviser as null, so the view must accept
                // it; the server's message is then shown as a toast.
                if (adviserBean != null) {
                    BindAdviserPresenter.this.view.showAdviser(adviserBean);
                } else {
                    view.showAdviser(adviserBean);
                    ToastUtils.getInstance().show(result.getMsg());
                }
                // Progress is hidden on both branches, after the view already has the result.
                view.hideProgress();
            }

            @Override
            public void onError(Response error) {
                ErrorHandler.handleResponseError(error, (StatefulView) view);
                view.hideProgress();
            }
        });
    }

    /**
     * When the session has no user info, nothing happens at all: no request is sent and no
     * progress is shown.
     */
    public void bindAdviser(String adviserCode) {
        UserInfo userInfo = userManager.getUserInfo();
        if (userInfo != null) {
            String token = userInfo.getToken();
            RequestParams requestParams = new RequestParams();
            requestParams.putString("token", token);
            requestParams.putString("ADVISER_CODE", adviserCode);
            // activityId, reffer and serverId come from the static AppConfig, so every bind
            // carries the app's configured values next to the token and code.
            requestParams.putString("activityId", AppConfig.getActivityId());
            requestParams.putString("reffer", AppConfig.getReffer());
            requestParams.putInt("serverId", AppConfig.serverId);
            view.showProgress();
            bindAdviserUseCase.execute(requestParams, new ResultCallback<BaseResult>() {
                @Override
                public void onSuccess(BaseResult result) {
                    // The server message is toasted whether or not the bind succeeded;
                    // showBindResult then gets the result's isSuccess flag.
                    ToastUtils.getInstance().show(result.getMsg());
                    view.hideProgress();
                    BindAdviserPresenter.this.view.showBindResult(result.isSuccess());
                }

                @Override
                public void onError(Response error) {
                    ErrorHandler.handleResponseError(error, (StatefulView) view);
                    view.hideProgress();
                }
            });
        }
    }
}
