package com.garvavan.edu.live.loader;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.core.entity.CourseData;

import io.reactivex.Observable;

import java.util.List;

/**
 * Loads the course history for the "courseNo" parameter; repository must be injected before
 * buildObservable runs.
 */
public class OpenCourseListView extends UseCase<List<CourseData>> {

    LiveRepository repository;

    @Override public Observable<List<CourseData>> buildObservable(RequestParams params) {
        return repository.getCourseHistory(params.getString("courseNo"));
    }
}
