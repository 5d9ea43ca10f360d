/*
 * Changes the user's nickname through an injected request use case. updateNickName copies the
 * session's token, cookies and user token into request parameters alongside the new name. On
 * server success it stores the new nickname in the session and closes the view. Any other outcome
 * shows a toast and keeps the screen open.
 */
package com.garvavan.edu.user.presenter;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.SmsLoginRequest;
import com.garvavan.edu.user.presenter.view.NickNameView;
import com.garvavan.net.bean.BaseResult;

import javax.inject.Inject;

public class EditNickNamePresenter extends BasePresenter<NickNameView> {
    private UserSession userInfoStore;

    @Inject
    SmsLoginRequest nickNameUseCase;

    /**
     * The session comes in through the constructor, while the use case is field-injected and must
     * be set before updateNickName runs.
     */
    public EditNickNamePresenter(UserSession userInfoStore) {
        this.userInfoStore = userInfoStore;
    }

    public void updateNickName(final String nickName) {

        final UserInfo userInfo = userInfoStore.getUserInfo();
        RequestParams requestParams = new RequestParams();
        requestParams.putString(AppConfig.ParamKeys.tokenParam, userInfo.getToken());
        requestParams.putString(AppConfig.ParamKeys.nicknameParam, nickName);
        requestParams.putString(AppConfig.ParamKeys.snapCookieParam, userInfo.getSnapCookie());
        requestParams.putString(AppConfig.ParamKeys.stateCookieParam, userInfo.getStateCookie());
        requestParams.putString(AppConfig.ParamKeys.userTokenParam, userInfo.getUserToken());

        // Progress starts only after the parameters are built from the session user read above.
        view.showProgress();
        nickNameUseCase.execute(requestParams, new ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                // On success the view is finished instead of having its progress hidden, so the
                // screen closes with the new name already saved.
                if (baseResult.isSuccess()) {
                    ToastUtils.getInstance().show("修改昵称成功");
                    userInfo.setNickname(nickName);
                    userInfoStore.saveUserInfo(userInfo);
                    view.finish();
                } else {
                    // The server's message is appended to the failure toast and the user stays on
                    // the screen to retry.
                    ToastUtils.getInstance().show("修改昵称失败：" + baseResult.getMsg());
                    view.hideProgress();
                }
            }

            @Override
            public void onError(Response r) {
                ToastUtils.getInstance().show(r.getMsg());
                view.hideProgress();
            }
        });
    }
}
