/*
 * Refreshes the stored login at startup and tells the SplashView whether the user is still logged
 * in. refreshToken reads the token, cookies and user token from the injected UserSession, adds
 * server, referrer and activity values from AppConfig, and runs the refresh use case. When the
 * result carries user data, it saves that data back into the session and identifies the user to
 * SensorsTracker. If a context was set, it also registers shared event properties and a user
 * profile before reporting success.
 */
package com.garvavan.edu.presenter.other;

import android.content.Context;
import android.text.TextUtils;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.PropertyKey;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.domain.UserUseCase;
import com.garvavan.net.bean.BaseResult;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashView> {

    @Inject
    UserUseCase.RefreshTokenUseCase refreshTokenUseCase;

    @Inject
    UserSession userManager;

    /**
     * Only checked for null: when setContext was never called, the super properties and profile
     * are skipped, but the login still succeeds.
     */
    private Context context;

    public SplashPresenter() {

    }


    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 请求刷新用户TOKEN
     */
    public void refreshToken() {
        // The session must hold user info, since it is dereferenced here without a null check.
        UserInfo userInfo = userManager.getUserInfo();
        String token = userInfo.getToken();
        String snapCookie = userInfo.getSnapCookie();
        String stateCookie = userInfo.getStateCookie();
        String userToken = userInfo.getUserToken();
        RequestParams requestParams = new RequestParams();
        requestParams.putString(AppConfig.ParamKeys.tokenParam,  token);
        requestParams.putString(AppConfig.ParamKeys.snapCookieParam,  snapCookie);
        requestParams.putString(AppConfig.ParamKeys.stateCookieParam,  stateCookie);
        requestParams.putString(AppConfig.ParamKeys.userTokenParam,  userToken);
        requestParams.putInt(AppConfig.ParamKeys.serverIdParam,  AppConfig.serverId);
        requestParams.putString(AppConfig.ParamKeys.refferParam,  AppConfig.getReffer());
        requestParams.putString(AppConfig.ParamKeys.activityIdParam,  AppConfig.getActivityId());
        refreshTokenUseCase.execute(requestParams, new ResultCallback<BaseResult<UserInfo>>() {
            @Override
            public void onSuccess(BaseResult<UserInfo> result) {
                // A null result or null data counts as a failed refresh: the session is released
                // and the view gets false.
                if (result != null && result.getData() != null) {
                    UserSession userSession = userManager;
                    // Saved first, so every later getUserInfo call in this branch reads the
                    // refreshed user.
                    userSession.saveUserInfo(result.getData());
                    // The tracker's login id is the session phone number, while the login event
                    // carries the phone taken directly from the response.
                    SensorsTracker.login(userManager.getUserInfo().getPhone());

                    SensorsTracker.trackEvent(EventProperty.Login_Telephone.getSensorEvent(), SensorsTracker.buildProperties(
                            TrackProperty.of(EventProperty.Login_Telephone, result.getData().getPhone())));

                    if (context != null) {
                        SensorsTracker.registerSuperProperties(SensorsTracker.buildProperties(
                                TrackProperty.of(PropertyKey.ActivityId, AppConfig.getActivityId()),
                                TrackProperty.of(PropertyKey.Reffer, AppConfig.getReffer()),
                                TrackProperty.of(PropertyKey.ORG, "SampleOrg"),
                                TrackProperty.of(PropertyKey.UserType, userManager.getUserInfo().getUserType()),
                                TrackProperty.of(PropertyKey.Phone, userManager.getUserInfo().getPhone()),
                                TrackProperty.of(PropertyKey.MD5Phone, SensorsTracker.md5Hex(userManager.getUserInfo().getPhone())),
                                TrackProperty.of(PropertyKey.Plat, "android"),
                                TrackProperty.of(PropertyKey.App, "SampleApp"),
                                TrackProperty.of(PropertyKey.BIZ, "SampleApp")
                        ));

                        // UserType and Sex are joined with "" so they enter the profile as
                        // strings; for example, 2 becomes "2" and null becomes "null". The super
                        // properties above pass UserType unconverted.
                        JSONObject profiles = SensorsTracker.buildProperties(
                                TrackProperty.of(PropertyKey.ActivityId, AppConfig.getActivityId()),
                                TrackProperty.of(PropertyKey.Reffer, AppConfig.getReffer()),
                                TrackProperty.of(PropertyKey.UserType, userManager.getUserInfo().getUserType() + ""),
                                TrackProperty.of(PropertyKey.Phone, userManager.getUserInfo().getPhone()),
                                TrackProperty.of(PropertyKey.Sex, userManager.getUserInfo().getGender() + "")
                        );
                        // Birthday is added only when non-empty, converted by parseDayStart. On a
                        // JSONException the trace is printed and the profile is sent without a
                        // birthday.
                        if (!TextUtils.isEmpty(userManager.getUserInfo().getBirthday())) {
                            try {
                                profiles.put(PropertyKey.Birthday.getValue(), SensorsTracker.parseDayStart(userManager.getUserInfo().getBirthday()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        SensorsTracker.profileSet(profiles);
                    }
                    // Success is reported only after saving and all tracking calls have run.
                    SplashPresenter.this.view.showLoginResult(true);
                } else {
                    userManager.release();
                    SplashPresenter.this.view.showLoginResult(false);
                }
            }

            @Override
            public void onError(Response error) {
                // A failed request reports false but, unlike the empty-data case, leaves the
                // stored session in place.
                SplashPresenter.this.view.showLoginResult(false);
            }
        });
    }
}
