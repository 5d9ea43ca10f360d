/*
 * Retrofit definitions of the user-center endpoints. Login, WeChat phone binding and profile
 * changes use form-encoded POSTs, SMS codes are requested with GET queries, and the head image
 * goes up as one multipart POST. The annotations fix each method's path, encoding and field names.
 * The returned Observable emits the parsed BaseResult, typed with UserInfo where the server
 * returns the user. The base URL comes from the domain that ApiConfigProvider maps to this
 * interface.
 */
package com.garvavan.edu.user.data.remote;

import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserService {
    /**
     * Form fields go in the request body, and the int serverId is sent as its decimal string.
     */
    @FormUrlEncoded
    @POST("/api/1/user/android/sms/login")
    Observable<BaseResult<UserInfo>> loginBySms(@Field("phone") String phone, @Field("captcha") String captcha,
                                         @Field("serverId") int serverId, @Field("reffer") String reffer,
                                         @Field("activityId") String activityId);

    /**
     * Posts the WeChat access token, unionid and openid together with nickname, sex and head image
     * URL, under the server's field names such as headimgurl.
     */
    @FormUrlEncoded
    @POST("/api/1/user/android/wx/login")
    Observable<BaseResult<UserInfo>> loginByWechat(@Field("accessToken") String accessToken,
                                            @Field("unionid") String unionid,
                                            @Field("openid") String openid,
                                            @Field("serverId") int serverId,
                                            @Field("reffer") String reffer,
                                            @Field("activityId") String activityId,
                                            @Field("nickname") String nickName,
                                            @Field("sex") String sex,
                                            @Field("headimgurl") String headImgUrl
    );

    /**
     * Multipart upload in which token and serverId travel as separate named parts, so callers wrap
     * them as RequestBody. The image part carries the name and headers the caller built into it.
     */
    @POST("/api/1/user/android/headImage/change")
    @Multipart
    Observable<BaseResult> uploadHeadImage(@Part("token") RequestBody token,
                                    @Part("serverId") RequestBody serverId,
                                    @Part MultipartBody.Part imageFile);

    /**
     * Sends the new nickname together with the token, snapCookie, stateCookie and userToken values
     * the caller already holds.
     */
    @FormUrlEncoded
    @POST("/api/1/user/android/nickname/change")
    Observable<BaseResult> changeNickname(@Field("token") String token,
                                   @Field("serverId") int serverId,
                                   @Field("nickname") String nickname,
                                   @Field("snapCookie") String snapCookie,
                                   @Field("stateCookie") String stateCookie,
                                   @Field("userToken") String userToken);

    /**
     * Requests an SMS code through query parameters; type is passed through as given.
     */
    @GET("/api/1/user/android/sms/send")
    Observable<BaseResult> sendSms(@Query("phone") String phone,
                            @Query("serverId") int serverId,
                            @Query("type") String type
    );

    /**
     * Same path as sendSms with three extra image-captcha parameters. Retrofit drops null query
     * values, so passing null for all three yields the plain sendSms request.
     */
    @GET("/api/1/user/android/sms/send")
    Observable<BaseResult> sendSmsWithImgCaptcha(@Query("phone") String phone,
                                          @Query("serverId") int serverId,
                                          @Query("type") String type,
                                          @Query("imgCaptcha") String imgCaptcha,
                                          @Query("imgToken") String imgToken,
                                          @Query("isImg") String isImg
    );

    /**
     * The Java parameter smsToken is posted under the field name token.
     */
    @FormUrlEncoded
    @POST("/api/1/user/android/wx/bindPhone")
    Observable<BaseResult<UserInfo>> bindWechatPhone(@Field("unionid") String unionid,
                                              @Field("serverId") int serverId,
                                              @Field("reffer") String reffer,
                                              @Field("activityId") String activityId,
                                              @Field("phone") String phone,
                                              @Field("captcha") String captcha,
                                              @Field("token") String smsToken);

    /**
     * Posts only unionid, serverId and token, with no phone or captcha fields.
     */
    @FormUrlEncoded
    @POST("/api/1/user/android/wx/bindPhone/replace")
    Observable<BaseResult<UserInfo>> replaceWechatBindPhone(@Field("unionid") String unionid,
                                                     @Field("serverId") int serverId,
                                                     @Field("token") String token);


    /**
     * Posts birthday as a string and gender as an int code in one form.
     */
    @FormUrlEncoded
    @POST("/api/1/user/android/info/change")
    Observable<BaseResult> changeUserInfo(@Field("token") String token,
                                   @Field("serverId") int serverId,
                                   @Field("birthday") String birthday,
                                   @Field("gender") int gender);
}
