/*
 * Forwards account actions (logout, token refresh, device-token upload and adviser binding) to
 * remote API interfaces. Each method builds its interface through ApiService.create and returns
 * that call's Observable without subscribing to it or mapping it.
 */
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
    public Observable<BaseResult> logout(String token) {
        return ApiService.create(AccountApi.class).loginOut(token, AppConfig.serverId);
    }

    /**
     * Unlike logout, this takes the server id from the caller rather than from AppConfig.serverId.
     */
    @Override
    public Observable<BaseResult<UserInfo>> refreshToken(String token, int serverId, String reffer, String activityId) {
        return ApiService.create(AccountApi.class).refreshToken(token, serverId, reffer, activityId);
    }

    public Observable<BaseResult> pushDeviceToken(String deviceId, String deviceToken, String token, String userType, String appId, String serverId, String appVersion) {
        // The API call takes its arguments in a different order from this method's parameters:
        // token and userType come before deviceToken. Callers must therefore pass deviceToken
        // second and token third, and serverId here is a String rather than an int.
        return ApiService.create(PushTokenApi.class).pushDeviceToken(deviceId, token, userType, deviceToken, appId, serverId, appVersion);
    }

    @Override
    public Observable<BaseResult> bindAdviser(String token, String adviserCode, int serverId, String reffer, String activityId) {
        return ApiService.create(AccountApi.class).courseBindAdviser(token, adviserCode, serverId, reffer,activityId);
    }

}
