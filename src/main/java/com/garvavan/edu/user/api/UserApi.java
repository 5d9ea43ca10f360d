package com.garvavan.edu.user.api;

import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.user.data.bean.SmsResult;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.f_2;

/**
 * Requests that the user screens depend on. UserRepository is the implementation bound to it.
 */
public interface UserApi {
    f_2<BaseResult> sendSms(String phone, int serverId, String type);

    f_2<BaseResult> changeNickname(String token, int serverId, String nickname, String snapCookie, String stateCookie, String userToken);

    f_2<BaseResult<UserInfo>> bindWechatPhone(String unionid, int serverId, String reffer, String activityId, String phone, String captcha, String smsToken);

    f_2<SmsResult> fetchCaptchaToken(String activityId, String reffer);

    f_2<BaseResult<UserInfo>> loginBySms(String phone, String captcha, int serverId, String reffer, String activityId);

    f_2<BaseResult<UserInfo>> replaceWechatBindPhone(String unionid, int serverId, String token);

    /**
     * Goes to the same send endpoint as sendSms and adds the image captcha fields.
     */
    f_2<BaseResult> sendSmsWithImgCaptcha(String phone, int serverId, String type, String imgCaptcha, String imgToken, String isImg);
}
