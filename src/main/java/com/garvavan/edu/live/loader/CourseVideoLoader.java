/*
 * Loads the video for the courseNo request parameter through LiveRepository.getCourseVideo. The
 * repository field stays null until CourseVideoLoaderMembersInjector sets it.
 */
package com.garvavan.edu.live.loader;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.core.entity.CourseVideoBean;

import io.reactivex.Observable;

public class CourseVideoLoader extends UseCase<CourseVideoBean> {

    LiveRepository repository;

    public CourseVideoLoader() {

    }

    @Override
    public Observable<CourseVideoBean> buildObservable(RequestParams requestParams) {
        return repository.getCourseVideo(requestParams.getString("courseNo"));
    }
}
