/*
 * Implements UserApi by forwarding each call unchanged to a Retrofit service obtained from
 * ApiService.create. Request building, routing and parsing therefore live in UserService and
 * CaptchaService. No state is held, and the service is created inside every method rather than
 * cached in a field.
 */
package com.garvavan.edu.user.data.impl;

import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.user.data.bean.SmsResult;
import com.garvavan.edu.user.data.remote.CaptchaService;
import com.garvavan.edu.user.data.remote.UserService;
import com.garvavan.edu.user.api.UserApi;
import com.garvavan.net.ApiService;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserRepository implements UserApi {

    @Override
    public Observable<BaseResult<UserInfo>> loginBySms(String phone, String captcha, int serverId, String reffer, String activityId) {
        // All UserService calls resolve to the user-center base URL through the class map in
        // ApiConfigProvider.
        return ApiService.create(UserService.class).loginBySms(phone, captcha, serverId, reffer, activityId);
    }

    /**
     * Not part of UserApi, so callers need the concrete repository. Token and serverId must
     * already be wrapped as multipart RequestBody parts.
     */
    public Observable<BaseResult> uploadHeadImage(RequestBody token, RequestBody serverId, MultipartBody.Part fileBody) {
        return ApiService.create(UserService.class).uploadHeadImage(token, serverId, fileBody);
    }

    @Override
    public Observable<BaseResult> changeNickname(String token, int serverId, String nickname, String snapCookie, String stateCookie, String userToken) {
        return ApiService.create(UserService.class).changeNickname(token, serverId, nickname, snapCookie, stateCookie, userToken);
    }

    @Override
    public Observable<BaseResult> sendSms(String phone, int serverId, String type) {
        return ApiService.create(UserService.class).sendSms(phone, serverId, type);
    }

    @Override
    public Observable<BaseResult> sendSmsWithImgCaptcha(String phone, int serverId, String type, String imgCaptcha, String imgToken, String isImg) {
        return ApiService.create(UserService.class).sendSmsWithImgCaptcha(phone, serverId, type, imgCaptcha, imgToken, isImg);
    }

    @Override
    public Observable<BaseResult<UserInfo>> bindWechatPhone(String unionid, int serverId, String reffer, String activityId, String phone, String captcha, String smsToken) {
        return ApiService.create(UserService.class).bindWechatPhone(unionid, serverId, reffer, activityId, phone, captcha, smsToken);
    }

    @Override
    public Observable<BaseResult<UserInfo>> replaceWechatBindPhone(String unionid, int serverId, String token) {
        return ApiService.create(UserService.class).replaceWechatBindPhone(unionid, serverId, token);
    }

    @Override
    public Observable<SmsResult> fetchCaptchaToken(String activityId, String reffer) {
        // The only call through CaptchaService, which the class map routes to the SMS base URL
        // instead of the user-center one.
        return ApiService.create(CaptchaService.class).fetchCaptchaToken(activityId, reffer);
    }

    /**
     * Also outside UserApi; birthday goes out as a caller-formatted string and gender as a raw
     * int.
     */
    public Observable<BaseResult> changeUserInfo(String token, int serverId, String birthday, int gender) {
        return ApiService.create(UserService.class).changeUserInfo(token, serverId, birthday, gender);
    }

}
