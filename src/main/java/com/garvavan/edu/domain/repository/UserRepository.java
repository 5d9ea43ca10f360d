package com.garvavan.edu.domain.repository;

import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

/**
 * User服务使用的服务端仓库
 */

public interface UserRepository {
    /**
     * menuParentId comes second here but fourth in register, and passWord moves to match. Keep
     * call sites in step.
     */
    Observable<BaseResult<UserInfo>> login(String userName, int menuParentId, String passWord, String fromMobile);

    Observable<BaseResult> getUserStatus(String token);

    Observable<BaseResult> register(String userName, String passWord, int menuParentId, String fromMobile,String nickName);
}
