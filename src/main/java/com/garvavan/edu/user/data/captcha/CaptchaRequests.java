/*
 * Groups seven UseCase subclasses, each holding a public UserApi and turning a RequestParams bag
 * into one UserApi call whose Observable buildObservable returns unchanged. Callers must fill
 * RequestParams with the exact keys each class reads, mostly AppConfig.ParamKeys constants but
 * some literal strings. The Dagger factories in this package construct each class with a UserApi
 * and then run member injection on it.
 */
package com.garvavan.edu.user.data.captcha;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.channel.AppConfig.ParamKeys;
import com.garvavan.edu.user.api.UserApi;

import io.reactivex.Observable;

public interface CaptchaRequests {
    /**
     * Sends an SMS for the phone and int server id taken from the params; the third argument is
     * the ParamKeys.loginParam constant itself, not a value looked up in the params.
     */
    class TokenRequest extends UseCase {

        public UserApi api;

        public TokenRequest(UserApi api) {
            this.api = api;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            return api.sendSms(requestParams.getString(ParamKeys.phoneParam)
                    , requestParams.getInt(ParamKeys.serverIdParam), ParamKeys.loginParam);
        }
    }


    /**
     * Logs in with phone and SMS captcha, also forwarding the refferParam and activityIdParam
     * values; the server id is read as an int, all the others as strings.
     */
    class PhoneCaptchaRequest extends UseCase {
        public UserApi api;

        public PhoneCaptchaRequest(UserApi api) {
            this.api = api;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            return api.loginBySms(requestParams.getString(ParamKeys.phoneParam)
                    , requestParams.getString(ParamKeys.captchaParam)
                    , requestParams.getInt(ParamKeys.serverIdParam)
                    , requestParams.getString(ParamKeys.refferParam)
                    , requestParams.getString(ParamKeys.activityIdParam));
        }
    }

    /**
     * Sends an SMS request tied to an image captcha: the server id is read as an int, and the
     * other five arguments are read as strings.
     */
    class ImageCaptchaRequest extends UseCase {

        public UserApi api;

        public ImageCaptchaRequest(UserApi api) {
            this.api = api;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            // Mixes ParamKeys constants with the literal keys "imgCaptcha" and "imgToken". The
            // last argument is whatever the caller stored under ParamKeys.isImgParam.
            return api.sendSmsWithImgCaptcha(requestParams.getString(ParamKeys.phoneParam)
                    , requestParams.getInt(ParamKeys.serverIdParam)
                    , requestParams.getString(ParamKeys.typeParam)
                    , requestParams.getString("imgCaptcha")
                    , requestParams.getString("imgToken"), requestParams.getString(ParamKeys.isImgParam));
        }


    }

    /**
     * Reads its two values under the literal keys "activityId" and "reffer" rather than ParamKeys
     * constants, so callers must store them under those exact strings.
     */
    class ActivityCaptchaRequest extends UseCase {
        public UserApi api;

        public ActivityCaptchaRequest(UserApi api) {
            this.api = api;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {

            return api.fetchCaptchaToken(requestParams.getString("activityId")
                    , requestParams.getString("reffer"));
        }
    }

    /**
     * Calls changeNickname with token, nickname, two cookie values and user token from the params;
     * the server id comes from the static AppConfig.serverId instead of ParamKeys.serverIdParam,
     * so a server id placed in the params is ignored here.
     */
    class SmsLoginRequest extends UseCase {
        public UserApi api;

        public SmsLoginRequest(UserApi api) {
            this.api = api;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            return api.changeNickname(requestParams.getString(ParamKeys.tokenParam)
                    , AppConfig.serverId
                    , requestParams.getString(ParamKeys.nicknameParam)
                    , requestParams.getString(ParamKeys.snapCookieParam)
                    , requestParams.getString(ParamKeys.stateCookieParam)
                    , requestParams.getString(ParamKeys.userTokenParam));
        }
    }

    /**
     * Calls replaceWechatBindPhone with the union id, the int server id and the token from the
     * params.
     */
    class SmsCaptchaRequest extends UseCase {

        public UserApi api;

        public SmsCaptchaRequest(UserApi api) {
            this.api = api;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            return api.replaceWechatBindPhone(requestParams.getString(ParamKeys.unionIdParam)
                    , requestParams.getInt(ParamKeys.serverIdParam)
                    , requestParams.getString(ParamKeys.tokenParam));
        }
    }

    /**
     * Calls bindWechatPhone with seven values: union id, int server id, the refferParam and
     * activityIdParam values, phone, SMS captcha and token.
     */
    class SmsRegisterRequest extends UseCase {

        public UserApi api;

        public SmsRegisterRequest(UserApi api) {
            this.api = api;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            return api.bindWechatPhone(requestParams.getString(ParamKeys.unionIdParam)
                    , requestParams.getInt(ParamKeys.serverIdParam)
                    , requestParams.getString(ParamKeys.refferParam)
                    , requestParams.getString(ParamKeys.activityIdParam)
                    , requestParams.getString(ParamKeys.phoneParam)
                    , requestParams.getString(ParamKeys.captchaParam)
                    , requestParams.getString(ParamKeys.tokenParam));
        }
    }

}
