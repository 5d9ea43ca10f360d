package com.garvavan.edu.live.loader;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.core.entity.CourseVideoBean;

import io.reactivex.f_2;

public class CourseVideoLoader extends UseCase<CourseVideoBean> {

    LiveRepository repository;

    public CourseVideoLoader() {

    }

    /**
     * Reads "courseNo" from params; repository must be injected before this runs, or it throws
     * NullPointerException.
     */
    @Override
    public f_2<CourseVideoBean> buildObservable(RequestParams requestParams) {
        return repository.getCourseVideo(requestParams.getString("courseNo"));
    }
}
