/*
 * Sends a device's push token and app details to the account repository and exposes the
 * repository's result Observable as a use case.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.data.repositoryimp.AccountRepositoryImpl;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

public class DeviceTokenUseCase extends UseCase<BaseResult> {
    private AccountRepositoryImpl userRepositoryImp;

    public DeviceTokenUseCase(AccountRepositoryImpl userRepositoryImp) {
        this.userRepositoryImp = userRepositoryImp;
    }

    @Override
    public Observable<BaseResult> buildObservable(RequestParams params) {
        // Forwards seven strings positionally: deviceId, deviceToken, token, userType, appId,
        // serverId, appVersion. Reordering them would put values into the wrong pushDeviceToken
        // slots.
        return userRepositoryImp.pushDeviceToken(
                params.getString("deviceId"),
                params.getString("deviceToken"),
                params.getString("token"),
                params.getString("userType"),
                params.getString("appId"),
                params.getString("serverId"),
                params.getString("appVersion")
        );
    }
}
