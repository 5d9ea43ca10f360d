/*
 * Groups update-check use cases. CheckUpdateUseCase turns request parameters into one
 * UpdateRepository.checkUpdate call and returns that observable unchanged.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.data.bean.NewUpdateResult;
import com.garvavan.edu.domain.repository.UpdateRepository;

import io.reactivex.Observable;

public interface MainDataUseCase {

    class CheckUpdateUseCase extends UseCase<NewUpdateResult> {

        private UpdateRepository mainDataRepository;

        /**
         * Package-private, so instances come from code in this package, such as its factory.
         */
        CheckUpdateUseCase(UpdateRepository mainDataRepository) {
            this.mainDataRepository = mainDataRepository;
        }

        @Override
        public Observable<NewUpdateResult> buildObservable(RequestParams requestParams) {
            // The app type is fixed. Only channel and version come from the caller, under the
            // literal keys "channel" and "version".
            String appType = "android";
            String channel = requestParams.getString("channel");
            String version = requestParams.getString("version");
            return mainDataRepository.checkUpdate(appType, channel, version);
        }
    }
}
