/*
 * Requests video details by passing both the videoId and priceId request parameters to
 * LiveRepository.getVideoDetail; the repository field is set by VideoDetailLoaderMembersInjector.
 */
package com.garvavan.edu.live.loader;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.live.entity.PelvadorInfo;

import io.reactivex.Observable;

public class VideoDetailLoader extends UseCase<PelvadorInfo> {

    LiveRepository repository;

    public VideoDetailLoader() {

    }


    @Override
    public Observable<PelvadorInfo> buildObservable(RequestParams requestParams) {
        return repository.getVideoDetail(requestParams.getString("videoId"), requestParams.getString("priceId"));
    }
}
