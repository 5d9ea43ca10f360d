/*
 * Declares the user-account remote operations as RxJava Observables: sending SMS codes, SMS login,
 * nickname change and WeChat phone binding. UserRepository implements it, and UserApiModule binds
 * it for injection. Every call carries the integer serverId alongside its own fields.
 */
package com.garvavan.edu.user.api;

import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.user.data.bean.SmsResult;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

public interface UserApi {
    Observable<BaseResult> sendSms(String phone, int serverId, String type);

    Observable<BaseResult> changeNickname(String token, int serverId, String nickname, String snapCookie, String stateCookie, String userToken);

    Observable<BaseResult<UserInfo>> bindWechatPhone(String unionid, int serverId, String reffer, String activityId, String phone, String captcha, String smsToken);

    Observable<SmsResult> fetchCaptchaToken(String activityId, String reffer);

    Observable<BaseResult<UserInfo>> loginBySms(String phone, String captcha, int serverId, String reffer, String activityId);

    Observable<BaseResult<UserInfo>> replaceWechatBindPhone(String unionid, int serverId, String token);

    /**
     * Same SMS send as sendSms, plus the image captcha answer, its token and the isImg flag.
     */
    Observable<BaseResult> sendSmsWithImgCaptcha(String phone, int serverId, String type, String imgCaptcha, String imgToken, String isImg);
}
