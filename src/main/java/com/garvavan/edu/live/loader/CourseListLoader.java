/*
 * Fetches one page of a teacher's course list by reading teacherNo, page and pageSize from the
 * request parameters and handing them to LiveRepository.getCourseList.
 */
package com.garvavan.edu.live.loader;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.core.entity.CourseData;

import io.reactivex.Observable;

import java.util.List;

public class CourseListLoader extends UseCase<List<CourseData>> {

    /**
     * Given in the constructor, unlike the sibling loaders, which receive it by field injection.
     */
    private LiveRepository repository;

    public CourseListLoader(LiveRepository liveRepository){
        this.repository =liveRepository;
    }

    @Override
    public Observable<List<CourseData>> buildObservable(RequestParams requestParams) {
        return repository.getCourseList(requestParams.getString("teacherNo"),
                requestParams.getInt("page"),
                requestParams.getInt("pageSize")
        );
    }
}
