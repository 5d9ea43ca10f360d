/*
 * Groups course-video use cases. Its one nested use case turns request parameters into a
 * repository call for a course's selection list.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.data.bean.CourseSelectionBean;
import com.garvavan.edu.domain.repository.CourseRepository;

import io.reactivex.Observable;

import java.util.List;

public interface CourseVideoUseCase {


    /**
     * 获取课程信息
     */
    class GetCourseSelectionUseCase extends UseCase<List<CourseSelectionBean>> {
        public CourseRepository mCourseDataRepository;

        public GetCourseSelectionUseCase(CourseRepository courseDataRepository) {
            this.mCourseDataRepository = courseDataRepository;
        }

        @Override
        public Observable<List<CourseSelectionBean>> buildObservable(RequestParams params) {
            // Reads the "courseNo" and "token" entries from params and passes them in that order
            // to the repository, returning its Observable unchanged.
            return mCourseDataRepository.getCourseSelections(params.getString("courseNo"),params.getString("token"));
        }
    }



}
