/*
 * Runs phone-number login in two steps. sendVerifyCode asks the server for an SMS code and lets
 * the view start its countdown. loginWithPhone submits the phone and code. On success it saves the
 * returned user to the session, tells the view, posts a login event on EventBus and reports
 * identity and user properties to the analytics tracker. Error paths cast the view to
 * StatefulView, so the attached view must implement it. The analytics properties are registered
 * only after setContext has supplied a non-null context.
 */
package com.garvavan.edu.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.StatefulView;
import com.garvavan.arch.event.Event;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.PropertyKey;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.PhoneCaptchaRequest;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.TokenRequest;
import com.garvavan.edu.user.util.LoginExpiredHelper;
import com.garvavan.edu.user.presenter.view.PhoneLoginView;
import com.garvavan.edu.user.router.UserRouteRegistrar;
import com.garvavan.net.bean.BaseResult;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

/**
 * 手机号登录
 */
public class PhoneLoginPresenter extends BasePresenter<PhoneLoginView> {

    private Context context;
    private UserSession userInfoStore;

    @Inject
    PhoneCaptchaRequest loginUseCase;

    @Inject
    TokenRequest smsCodeUseCase;

    public PhoneLoginPresenter(UserSession userInfoStore) {
        this.userInfoStore = userInfoStore;
    }

    /**
     * Optional; while context is null a successful login skips the super-property and profile
     * registration.
     */
    public void setContext(final Context context) {
        this.context = context;
    }

    public void sendVerifyCode(String phone) {
        RequestParams requestParams = new RequestParams();
        requestParams.putString("phone", phone);
        UserRouteRegistrar.registerRoutes(requestParams);
        smsCodeUseCase.execute(requestParams, new ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                // The view receives the server's success flag to decide on the countdown. The
                // server message is shown in either case.
                view.setSmsCountdown(data.isSuccess());
                ToastUtils.getInstance().show(data.getMsg());
            }

            @Override
            public void onError(Response e) {
                // Errors show no toast of their own here; LoginExpiredHelper decides what the
                // stateful view displays.
                LoginExpiredHelper.handleError(e.getThrowable(), (StatefulView) view);
            }
        });
    }

    public void loginWithPhone(final String phone, String captcha) {
        RequestParams requestParams = new RequestParams();
        requestParams.putString("phone", phone);
        requestParams.putString(AppConfig.ParamKeys.captchaParam, captcha);
        UserRouteRegistrar.registerRoutes(requestParams);
        view.showProgress();
        loginUseCase.execute(requestParams, new ResultCallback<BaseResult<UserInfo>>() {

            @Override
            public void onSuccess(final BaseResult<UserInfo> result) {
                // Fires before the result is checked, with the phone as typed, so it is recorded
                // even when the login fails.
                SensorsTracker.trackEvent(EventProperty.Login_Telephone.getSensorEvent(),SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Login_Telephone,phone)));
                // A non-null data payload is treated as a successful login.
                if (result != null && result.getData() != null) {
                    final UserInfo userInfo = result.getData();
                    // The user is saved before the view and EventBus subscribers are told, so
                    // anything they read from the session sees the new login.
                    userInfoStore.saveUserInfo(userInfo);
                    view.onLoginResult(true, "登录成功");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Event.EventCode(Event.STATE_SECOND));//通知登录后进入界面
                    //sensor利用账号登录 id关联
                    SensorsTracker.login(userInfoStore.getUserInfo().getPhone());
                    // A second event for the same login, this time with the phone from the
                    // returned user.
                    SensorsTracker.trackEvent(EventProperty.Login_Telephone.getSensorEvent(),SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Login_Telephone,userInfo.getPhone())));

                    //注册通用属性
                    if (context != null) {
                        // Super properties are attached by the tracker to later events, and
                        // combine fixed platform values with the logged-in user's type, phone and
                        // its MD5 hash.
                        SensorsTracker.registerSuperProperties(SensorsTracker.buildProperties(
                                TrackProperty.of(PropertyKey.ActivityId, AppConfig.getActivityId()),
                                TrackProperty.of(PropertyKey.Reffer, AppConfig.getReffer()),
                                TrackProperty.of(PropertyKey.ORG, "金兜"),
                                TrackProperty.of(PropertyKey.UserType, userInfo.getUserType()),
                                TrackProperty.of(PropertyKey.Phone, userInfo.getPhone()),
                                TrackProperty.of(PropertyKey.MD5Phone, SensorsTracker.md5Hex(userInfoStore.getUserInfo().getPhone())),
                                TrackProperty.of(PropertyKey.Plat, "android"),
                                TrackProperty.of(PropertyKey.App,"犀牛投教"),
                                TrackProperty.of(PropertyKey.BIZ,"犀牛投教")
                        ));

                        //注册用户属性
                        JSONObject jsonObject = SensorsTracker.buildProperties(TrackProperty.of(PropertyKey.ActivityId, AppConfig.getActivityId()),
                                TrackProperty.of(PropertyKey.Reffer, AppConfig.getReffer()),
                                TrackProperty.of(PropertyKey.UserType, userInfoStore.getUserInfo().getUserType()+""),
                                TrackProperty.of(PropertyKey.Phone, userInfoStore.getUserInfo().getPhone()),
                                TrackProperty.of(PropertyKey.Sex,userInfoStore.getUserInfo().getGender()+""));
                        // Birthday is added to the profile only when it is non-empty, converted by
                        // parseDayStart.
                        if (!TextUtils.isEmpty(userInfoStore.getUserInfo().getBirthday())){
                            try {
                                jsonObject.put(PropertyKey.Birthday.getValue(),SensorsTracker.parseDayStart(userInfoStore.getUserInfo().getBirthday()));
                            } catch (JSONException e) {
                                // A JSON failure is only printed, and the profile is still sent
                                // without the birthday.
                                e.printStackTrace();
                            }
                        }
                        SensorsTracker.profileSet(jsonObject);
                    }
                } else {
                    // The failure message from the server goes to the view together with false.
                    view.onLoginResult(false, result.getMsg());
                }
                // Progress is hidden after both the success and failure branches.
                view.hideProgress();
            }

            @Override
            public void onError(Response e) {
                LoginExpiredHelper.handleError(e.getThrowable(), (StatefulView) view);
                view.hideProgress();
            }
        });
    }
}
