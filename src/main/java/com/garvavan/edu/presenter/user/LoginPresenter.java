/*
 * Turns the result of a login use case into view updates, session storage and analytics. login
 * passes caller-built params to the use case. A user without a phone number is handed to the view
 * for phone binding and is not stored. A user with a phone is saved in UserSession, then the
 * device token is pushed, a toast is shown, an event is posted and SensorsTracker gets the login,
 * super properties and a profile. A null result or an error hides loading and shows the failure
 * toast. The Context comes from the constructor; the use case and session come from the injector.
 */
package com.garvavan.edu.presenter.user;

import android.content.Context;
import android.text.TextUtils;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.event.Event;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.R;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.PropertyKey;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.domain.UserDataUseCase;
import com.garvavan.edu.utils.CourseApiHelper;
import com.pelvador.business.utils.Md5Encode;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * This and userManager are filled by LoginPresenterMembersInjector after construction, so the
     * constructor cannot use them.
     */
    UserDataUseCase.WechatLoginUseCase wechatLoginUseCase;
    UserSession userManager;
    /**
     * Supplies string resources for the toasts and is passed to the device-token push.
     */
    Context context;

    public LoginPresenter(Context context) {
        super();
        this.context = context;
    }

    /**
     * The params are forwarded unchanged; building them is the caller's job.
     */
    public void login(RequestParams params) {
        wechatLoginUseCase.execute(params, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    // Loading is hidden first on every non-null result, before deciding between
                    // phone binding and success.
                    view.hideLoading();
                    // A null or empty phone means the account has no bound number: the view gets
                    // the user to bind one, and nothing below runs, so the user is neither saved
                    // nor tracked.
                    if (data.getPhone() == null || data.getPhone().isEmpty()) {
                        view.showBindPhone(data);
                    } else {
                        view.showLoginSuccess();
                        // Saved before the remaining steps because they read the user back through
                        // userManager.getUserInfo() instead of from data.
                        userManager.saveUserInfo(data);
                        CourseApiHelper.pushDeviceToken(context, userManager.getUserInfo());
                        ToastUtils.getInstance().show(context.getString(R.string.login_success));
                        // Broadcasts an EventCode with STATE_SECOND on the default EventBus to any
                        // subscriber.
                        EventBus.getDefault().post(new Event.EventCode(Event.STATE_SECOND));
                        // Identifies the analytics user by the stored phone number.
                        SensorsTracker.login(userManager.getUserInfo().getPhone());
                        // The login event carries the phone and the openid taken straight from the
                        // returned data.
                        SensorsTracker.trackEvent(EventProperty.Login_Account.getSensorEvent()
                                , SensorsTracker.buildProperties(
                                        TrackProperty.of(EventProperty.Login_Account, data.getPhone())
                                        , TrackProperty.of(EventProperty.Login_WxUID, data.getOpenid())
                                ));
                        // Register analytics super properties and the user profile
                        if (context != null) {
                            // Super properties combine AppConfig's activity id and referrer, fixed
                            // organisation, platform and app labels, and the user's type, phone
                            // and an MD5 hash of the phone.
                            SensorsTracker.registerSuperProperties(SensorsTracker.buildProperties(

                                    TrackProperty.of(PropertyKey.ActivityId, AppConfig.getActivityId())
                                    , TrackProperty.of(PropertyKey.Reffer, AppConfig.getReffer())
                                    , TrackProperty.of(PropertyKey.ORG, "ExampleOrg")
                                    , TrackProperty.of(PropertyKey.UserType, userManager.getUserInfo().getUserType())
                                    , TrackProperty.of(PropertyKey.Phone, userManager.getUserInfo().getPhone())
                                    , TrackProperty.of(PropertyKey.MD5Phone, Md5Encode.getMD5(userManager.getUserInfo().getPhone()))
                                    , TrackProperty.of(PropertyKey.Plat, "android")
                                    , TrackProperty.of(PropertyKey.App, "ExampleApp")
                                    , TrackProperty.of(PropertyKey.BIZ, "ExampleApp")
                            ));

                            // The profile set is smaller than the super properties: user type and
                            // gender are turned into strings by concatenating with "", and there
                            // are no organisation or app labels.
                            JSONObject properties = SensorsTracker.buildProperties(

                                    TrackProperty.of(PropertyKey.ActivityId, AppConfig.getActivityId())
                                    , TrackProperty.of(PropertyKey.Reffer, AppConfig.getReffer())
                                    , TrackProperty.of(PropertyKey.UserType, "" + userManager.getUserInfo().getUserType())
                                    , TrackProperty.of(PropertyKey.Phone, userManager.getUserInfo().getPhone())
                                    , TrackProperty.of(PropertyKey.Sex, "" + userManager.getUserInfo().getGender())
                            );
                            // Birthday is added only when it is non-empty, converted by
                            // SensorsTracker.parseDayStart. If put throws JSONException, the trace
                            // is printed and the profile is still sent without a birthday.
                            if (!TextUtils.isEmpty(userManager.getUserInfo().getBirthday())) {
                                try {
                                    properties.put(PropertyKey.Birthday.getValue(), SensorsTracker.parseDayStart(userManager.getUserInfo().getBirthday()));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            SensorsTracker.profileSet(properties);
                        }
                    }
                } else {
                    // A null user is treated like an error: failure toast plus hidden loading.
                    ToastUtils.getInstance().show(context.getString(R.string.login_fail));
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Response<UserInfo> error) {
                // Every outcome hides loading, whether it is success, phone binding, a null result
                // or this error path.
                view.hideLoading();
                ToastUtils.getInstance().show(context.getString(R.string.login_fail));
            }
        });
    }

}
