/*
 * Fetches room details for the roomId request parameter through LiveRepository.getRoomInfo; the
 * repository field must be injected by RoomInfoLoaderMembersInjector first.
 */
package com.garvavan.edu.live.loader;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.live.entity.RoomDetail;

import io.reactivex.Observable;

public class RoomInfoLoader extends UseCase<RoomDetail> {

    LiveRepository repository;

    public RoomInfoLoader() {

    }


    @Override
    public Observable<RoomDetail> buildObservable(RequestParams requestParams) {
        return repository.getRoomInfo(requestParams.getString("roomId"));
    }
}
