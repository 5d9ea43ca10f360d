package com.garvavan.edu.data.repositoryimp;

import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.api.AccountApi;
import com.garvavan.edu.data.api.PushTokenApi;
import com.garvavan.edu.domain.repository.UserRepository;
import com.garvavan.net.ApiService;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

/**
 * Implements UserRepository. Every method returns the API's Observable directly, with the BaseResult
 * envelope kept intact.
 */
public class AccountRepositoryImpl implements UserRepository {
    /**
     * Always sends AppConfig.serverId along with the token.
     */
    @Override
    public Observable<BaseResult> getUserStatus(String token) {
        return ApiService.create(AccountApi.class).loginOut(token, AppConfig.serverId);
    }

    @Override
    public Observable<BaseResult<UserInfo>> login(String token, int os, String deviceToken, String appVersion) {
        return ApiService.create(AccountApi.class).refreshToken(token, os, deviceToken, appVersion);
    }

    public Observable<BaseResult> pushDeviceToken2(String token, String deviceId, String packageName, String channelCode, String deviceModel, String deviceVersion, String versionCode) {
        return ApiService.create(PushTokenApi.class).pushDeviceToken(token, packageName, channelCode, deviceId, deviceModel, deviceVersion, versionCode);
    }

    @Override
    public Observable<BaseResult> register(String token, String courseNo, int type, String origin, String payType) {
        return ApiService.create(AccountApi.class).courseBindAdviser(token, courseNo, type, origin,payType);
    }

}
