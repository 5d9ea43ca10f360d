/*
 * Calls receiveCoupon on the repository with the courseNo parameter; the repository field must be
 * set by CourseStatusLoaderMembersInjector before buildObservable runs.
 */
package com.garvavan.edu.live.loader;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;

import io.reactivex.Observable;

public class CourseStatusLoader extends UseCase<Object> {

    LiveRepository repository;

    public CourseStatusLoader() {

    }

    @Override
    public Observable<Object> buildObservable(RequestParams requestParams) {
        return repository.receiveCoupon(requestParams.getString("courseNo"));
    }
}
