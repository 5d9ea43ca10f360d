package com.garvavan.edu.live.loader;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Each interval tick pings the "roomId" room online through the repository, so
 * repository must be injected before building.
 */
public class ChatHistoryLoader extends UseCase<String> {

    LiveRepository repository;

    // polled right away and then every 14 minutes
    @Override public Observable<String> buildObservable(RequestParams params) {
        // An interval never completes by itself; polling runs until the subscriber disposes.
        return Observable.interval(0L, 14L, TimeUnit.MINUTES)
                .flatMap((Function<Long, ObservableSource<? extends String>>) aLong -> repository.pingOnline(params.getString("roomId"))
                        .onErrorReturnItem(""));
    }
}
