/*
 * Loads the student center entries for the logged-in user and passes them to a StudentCenterView.
 * loadStudentCenter reads the current UserInfo from the injected UserSession and sends its session
 * credentials plus the device IP. The resulting list goes straight to the view, and errors go to
 * ErrorHandler. Without a logged-in user, no request is made.
 */
package com.garvavan.edu.presenter.user;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.display.NetworkUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.bean.StudentCenterBean;
import com.garvavan.edu.domain.UserDataUseCase;
import com.garvavan.edu.utils.ErrorHandler;

import java.util.List;

public class StudentCenterPresenter extends BasePresenter<StudentCenterView> {
    /**
     * This and userManager are filled by StudentCenterPresenterMembersInjector and must be set
     * before loadStudentCenter.
     */
    UserDataUseCase.StudentCenterUseCase studentCenterUseCase;
    UserSession userManager;

    public StudentCenterPresenter() {
    }

    public void loadStudentCenter() {
        UserInfo userInfo = userManager.getUserInfo();
        // With no logged-in user, nothing is requested and the view gets no callback at all.
        if (userInfo != null) {
            RequestParams params = new RequestParams();
            // Four credentials from UserInfo are sent under key names taken from
            // AppConfig.ParamKeys.
            params.putString(AppConfig.ParamKeys.tokenParam, userInfo.getToken());
            params.putString(AppConfig.ParamKeys.stateCookieParam, userInfo.getStateCookie());
            params.putString(AppConfig.ParamKeys.userTokenParam, userInfo.getUserToken());
            params.putString(AppConfig.ParamKeys.snapCookieParam, userInfo.getSnapCookie());
            // The client IP is read from NetworkUtils at request time, not cached.
            params.putString("clientIp", NetworkUtils.getIpAddress());
            studentCenterUseCase.execute(params, new ResultCallback<List<StudentCenterBean>>() {
                @Override
                public void onSuccess(List<StudentCenterBean> data) {
                    view.showStudentCenter(data);

                }

                @Override
                public void onError(Response<List<StudentCenterBean>> response) {
                    // The explicit type argument ties ErrorHandler's generic to this response; the
                    // view is passed so the helper can update it.
                    ErrorHandler.<List<StudentCenterBean>>handleResponseError(response, view);
                }
            });
        }

    }
}
