/*
 * Drives the screen that links a phone number to a WeChat-based account. bindWechatPhone sends the
 * stored user's union id, server id and token together with the entered phone and captcha. On
 * success it saves the returned user, reports the login to the analytics tracker and enables
 * submit; on code -2113 it asks whether to resend the same parameters through bindPhone.
 * requestSmsCode fetches a token into smsToken and turns it into a captcha image URL, and
 * submitVerifyCode later sends that token with the typed code. Request objects and the session
 * arrive by members injection, while the activity comes only from setActivity.
 */
package com.garvavan.edu.user.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.PropertyKey;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.user.data.bean.SmsResult;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.ActivityCaptchaRequest;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.ImageCaptchaRequest;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.SmsCaptchaRequest;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.SmsRegisterRequest;
import com.garvavan.edu.user.presenter.view.UserInfoView;
import com.garvavan.edu.user.util.UserUrlUtils;
import com.garvavan.net.bean.BaseResult;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatBindPhonePresenter extends BasePresenter<UserInfoView> {
    /**
     * Image-captcha request used by submitVerifyCode. Like the other request fields it is
     * package-private so the members injector can assign it after construction, and it is null
     * until then.
     */
    ImageCaptchaRequest verifyCodeUseCase;
    /**
     * Holds the current UserInfo. bindWechatPhone reads fields from it without a null check, so a
     * stored user must exist before that call; both bind paths write the server's returned user
     * back into it.
     */
    UserSession userSession;
    SmsRegisterRequest wechatBindUseCase;
    SmsCaptchaRequest bindPhoneUseCase;
    ActivityCaptchaRequest smsCodeUseCase;

    @Override
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Used as the dialog context and as the switch for the analytics profile calls. Only
     * setActivity assigns it, so it stays null until that call.
     */
    Activity activity;

    /**
     * Builds the bind request from stored user fields and the entered phone and captcha. params is
     * final so the dialog's Continue button can resend the very same object to bindPhone.
     */
    public void bindWechatPhone(String phone, String captcha) {
        UserInfo userInfo = userSession.getUserInfo();
        final RequestParams params = new RequestParams();
        params.putString(AppConfig.ParamKeys.unionIdParam, userInfo.getUnionid());
        params.putInt(AppConfig.ParamKeys.serverIdParam, userInfo.getServerId());
        params.putString(AppConfig.ParamKeys.refferParam, AppConfig.getReffer());
        params.putString(AppConfig.ParamKeys.activityIdParam, AppConfig.getActivityId());
        params.putString("phone", phone);
        params.putString(AppConfig.ParamKeys.captchaParam, captcha);
        params.putString(AppConfig.ParamKeys.tokenParam, userInfo.getToken());
        // Success requires both code 1 and non-null data. Any other result falls to the else
        // branch: for example, code 1 with null data is not -2113, so it shows the server message.
        wechatBindUseCase.execute(params, new ResultCallback<BaseResult<UserInfo>>() {
            @Override
            public void onSuccess(BaseResult<UserInfo> data) {
                if (data.getCode() == 1 && data.getData() != null) {
                    // The session is updated first, so the tracker calls below read the new phone,
                    // user type, gender and birthday from it rather than from the old record.
                    userSession.saveUserInfo(data.getData());
                    SensorsTracker.login(userSession.getUserInfo().getPhone());
                    SensorsTracker.trackEvent(
                            EventProperty.Login_Account.getSensorEvent(),
                            SensorsTracker.buildProperties(
                                    TrackProperty.of(EventProperty.Login_Account, data.getData().getPhone()),
                                    TrackProperty.of(EventProperty.Login_WxUID, data.getData().getOpenid())
                            )
                    );
                    // Super properties and the profile are sent only when an activity has been
                    // set; the login call and login event above are sent either way.
                    if(activity != null) {
                        // The user type passes through Integer.valueOf for the super properties,
                        // while the profile below sends it concatenated onto an empty string.
                        SensorsTracker.registerSuperProperties(SensorsTracker.buildProperties(
                                TrackProperty.of(PropertyKey.ActivityId, AppConfig.getActivityId()),
                                TrackProperty.of(PropertyKey.Reffer, AppConfig.getReffer()),
                                TrackProperty.of(PropertyKey.ORG, "示例机构"),
                                TrackProperty.of(PropertyKey.UserType, Integer.valueOf(userSession.getUserInfo().getUserType())),
                                TrackProperty.of(PropertyKey.Phone, userSession.getUserInfo().getPhone()),
                                TrackProperty.of(PropertyKey.MD5Phone, SensorsTracker.md5Hex(userSession.getUserInfo().getPhone())),
                                TrackProperty.of(PropertyKey.Plat, "android"),
                                TrackProperty.of(PropertyKey.App, "示例应用"),
                                TrackProperty.of(PropertyKey.BIZ, "示例应用")
                        ));
                        // The profile carries the user's activity id, reffer, type, phone and
                        // gender, with type and gender turned into strings by concatenation.
                        JSONObject properties = SensorsTracker.buildProperties(
                                TrackProperty.of(PropertyKey.ActivityId, AppConfig.getActivityId()),
                                TrackProperty.of(PropertyKey.Reffer, AppConfig.getReffer()),
                                TrackProperty.of(PropertyKey.UserType, "" + userSession.getUserInfo().getUserType()),
                                TrackProperty.of(PropertyKey.Phone, userSession.getUserInfo().getPhone()),
                                TrackProperty.of(PropertyKey.Sex, "" + userSession.getUserInfo().getGender())
                        );
                        // Birthday is added only when non-empty. A JSONException is printed and
                        // skipped, so the profile is still sent without the birthday.
                        if (!TextUtils.isEmpty(userSession.getUserInfo().getBirthday())) {
                            try {
                                properties.put(PropertyKey.Birthday.getValue(), SensorsTracker.parseDayStart(userSession.getUserInfo().getBirthday()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        SensorsTracker.profileSet(properties);
                    }
                    // Submit is re-enabled only on this success path; the failure branches leave
                    // its state unchanged.
                    view.setSubmitEnabled(true);
                } else {
                    // 该手机号已绑定过微信号，询问是否继续绑定
                    if (data.getCode() == -2113) {
                        // The dialog uses activity as its context, so setActivity must have been
                        // called before this response arrives.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                        // Cancel does nothing. Continue resends the unchanged params through
                        // bindPhone.
                        dialog.setTitle("绑定手机号").setMessage("该手机号已经绑定过微信号，是否继续绑定手机号").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bindPhone(params);
                            }
                        });
                        dialog.create().show();
                    } else {
                        // Every other failure code shows the server's message as received.
                        ToastUtils.getInstance().show(data.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response response) {
                // Request errors show a fixed retry message and ignore the Response contents.
                ToastUtils.getInstance().show("手机号绑定失败，请稍候重试");
            }
        });
    }

    /**
     * Token from the last successful requestSmsCode call. submitVerifyCode sends it as the
     * image-captcha token, so it is null before the first fetch, and each new fetch overwrites it.
     */
    String smsToken;

    /**
     * Second bind path, reached from the -2113 confirmation with the params built in
     * bindWechatPhone. Unlike the first path it accepts any result with non-null data without
     * checking the code, and it shows the server message on success as well.
     */
    public void bindPhone(RequestParams params) {
        bindPhoneUseCase.execute(params, new ResultCallback<BaseResult<UserInfo>>() {
            @Override
            public void onSuccess(BaseResult<UserInfo> data) {
                // A null data field is the only failure test here; the message is then shown and
                // nothing is saved.
                if (data.getData() != null) {
                    // Saving before tracking lets the tracker calls read the freshly returned
                    // phone and profile fields from the session.
                    userSession.saveUserInfo(data.getData());
                    SensorsTracker.login(userSession.getUserInfo().getPhone());
                    SensorsTracker.trackEvent(
                            EventProperty.Login_Account.getSensorEvent(),
                            SensorsTracker.buildProperties(
                                    TrackProperty.of(EventProperty.Login_Account, data.getData().getPhone()),
                                    TrackProperty.of(EventProperty.Login_WxUID, data.getData().getOpenid())
                            )
                    );
                    // As in bindWechatPhone, the super properties and profile depend on an
                    // activity being set, while the login event does not.
                    if(activity != null) {
                        SensorsTracker.registerSuperProperties(SensorsTracker.buildProperties(
                                TrackProperty.of(PropertyKey.ActivityId, AppConfig.getActivityId()),
                                TrackProperty.of(PropertyKey.Reffer, AppConfig.getReffer()),
                                TrackProperty.of(PropertyKey.ORG, "示例机构"),
                                TrackProperty.of(PropertyKey.UserType, Integer.valueOf(userSession.getUserInfo().getUserType())),
                                TrackProperty.of(PropertyKey.Phone, userSession.getUserInfo().getPhone()),
                                TrackProperty.of(PropertyKey.MD5Phone, SensorsTracker.md5Hex(userSession.getUserInfo().getPhone())),
                                TrackProperty.of(PropertyKey.Plat, "android"),
                                TrackProperty.of(PropertyKey.App, "示例应用"),
                                TrackProperty.of(PropertyKey.BIZ, "示例应用")
                        ));
                        JSONObject properties = SensorsTracker.buildProperties(
                                TrackProperty.of(PropertyKey.ActivityId, AppConfig.getActivityId()),
                                TrackProperty.of(PropertyKey.Reffer, AppConfig.getReffer()),
                                TrackProperty.of(PropertyKey.UserType, "" + userSession.getUserInfo().getUserType()),
                                TrackProperty.of(PropertyKey.Phone, userSession.getUserInfo().getPhone()),
                                TrackProperty.of(PropertyKey.Sex, "" + userSession.getUserInfo().getGender())
                        );
                        // An empty or null birthday skips the field; a parse failure inside put is
                        // printed and the remaining profile is still sent.
                        if (!TextUtils.isEmpty(userSession.getUserInfo().getBirthday())) {
                            try {
                                properties.put(PropertyKey.Birthday.getValue(), SensorsTracker.parseDayStart(userSession.getUserInfo().getBirthday()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        SensorsTracker.profileSet(properties);
                    }
                    // After a successful bind, submit is enabled and the server message is shown.
                    view.setSubmitEnabled(true);
                    ToastUtils.getInstance().show(data.getMsg());
                } else {
                    ToastUtils.getInstance().show(data.getMsg());
                }
            }

            @Override
            public void onError(Response response) {
                ToastUtils.getInstance().show("手机号绑定失败，请稍候重试");
            }
        });
    }

    /**
     * Requests a fresh captcha token tagged with the current activity id and reffer; no phone
     * number is sent.
     */
    public void requestSmsCode() {
        RequestParams params = new RequestParams();
        params.putString(AppConfig.ParamKeys.activityIdParam, AppConfig.getActivityId());
        params.putString(AppConfig.ParamKeys.refferParam, AppConfig.getReffer());
        smsCodeUseCase.execute(params, new ResultCallback<SmsResult>() {
            @Override
            public void onSuccess(SmsResult data) {
                // The token is stored before the URL is built, so a later submitVerifyCode uses
                // the token matching the image the view shows.
                smsToken = data.getToken();
                // The captcha image URL is handed to view.showError, and onError calls
                // showError(null), so the view gets both outcomes through that one method.
                String imageUrl = UserUrlUtils.buildCaptchaUrl("110", "45", smsToken);
                view.showError(imageUrl);
            }

            @Override
            public void onError(Response response) {
                view.showError(null);
            }
        });
    }

    /**
     * Sends the captcha check. The captcha argument goes under the "phone" key, and smsCode goes
     * under the image-captcha key, together with the stored smsToken and an isImg flag of "1".
     */
    public void submitVerifyCode(String captcha, String smsCode) {
        final RequestParams params = new RequestParams();
        params.putString("phone", captcha);
        // The server id comes from AppConfig.serverId here, not from the stored UserInfo as in
        // bindWechatPhone.
        params.putInt(AppConfig.ParamKeys.serverIdParam, AppConfig.serverId);
        params.putString(AppConfig.ParamKeys.typeParam, AppConfig.ParamKeys.bindMobileAltParam);
        params.putString(AppConfig.ParamKeys.imgCaptchaParam, smsCode);
        params.putString(AppConfig.ParamKeys.imgTokenParam, smsToken);
        params.putString(AppConfig.ParamKeys.isImgParam, "1");
        verifyCodeUseCase.execute(params, new ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (data.isSuccess()) {

                }
                // The server's message is shown whether or not the result reports success.
                ToastUtils.getInstance().show(data.getMsg());
            }

            @Override
            public void onError(Response response) {
                // Unlike the bind paths, errors here show the Response's own message instead of a
                // fixed text.
                ToastUtils.getInstance().show(response.getMsg());
            }
        });
    }

}
