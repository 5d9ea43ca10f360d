package com.garvavan.edu.domain.repository;

import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

/**
 * User服务使用的服务端仓库
 */

public interface UserRepository {
    /**
     * serverId comes second here but third in bindAdviser, after the adviser code. Keep call sites
     * in step.
     */
    Observable<BaseResult<UserInfo>> refreshToken(String token, int serverId, String reffer, String activityId);

    Observable<BaseResult> logout(String token);

    Observable<BaseResult> bindAdviser(String token, String adviserCode, int serverId, String reffer,String activityId);
}
