/*
 * Update-check repository: checkUpdate sends the operating system name, channel and version to
 * UpdateApi through a new API proxy and unwraps the NewUpdateResult from the BaseResult.
 */
package com.garvavan.edu.data.repositoryimp;

import com.garvavan.edu.data.api.UpdateApi;
import com.garvavan.edu.data.bean.NewUpdateResult;
import com.garvavan.edu.domain.repository.UpdateRepository;
import com.garvavan.net.ApiService;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public class MainDataRepositoryImp implements UpdateRepository {

    /**
     * Package-private, so only code in this package, such as MainDataRepositoryImp_Factory, can
     * construct this class.
     */
    MainDataRepositoryImp() {

    }

    @Override
    public Observable<NewUpdateResult> checkUpdate(String osName, String channel, String version) {
        // osName, channel and version are sent in that order.
        return ApiService.create(UpdateApi.class).checkUpdate(osName,channel,version).map((Function<BaseResult<NewUpdateResult>, NewUpdateResult>) BaseResult::getData);
    }


}
