/*
 * Turns RequestParams-driven use cases into repository calls. Each nested class keeps the
 * repository given to its constructor. Its buildObservable reads named entries from RequestParams
 * and passes them by position to one repository method, returning that Observable unchanged. The
 * key names, and whether each key is read with getString or getInt, form the contract with
 * callers, who must fill RequestParams with the same keys and matching types. Every class except
 * GetTeacherInfoUseCase works against a CourseRepository.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.domain.repository.CourseRepository;
import com.garvavan.edu.domain.repository.HomeDataRepository;

import io.reactivex.Observable;

public interface CourseDataUseCase {
    /**
     * Reads paging from the snake_case keys page_number and page_size. CourseSearchUseCase reads
     * pageNo instead, so each use case needs its own key spelling.
     */
    class GetCourseListUseCase extends UseCase {
        public CourseRepository courseDataRepository;

        public GetCourseListUseCase(CourseRepository courseDataRepository) {
            this.courseDataRepository = courseDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            // Arguments go in the order screen, sort, page number, page size; sort and both paging
            // values are read as ints.
            return courseDataRepository.getCoursesByFilter(requestParams.getString("screen"),
                    requestParams.getInt("sort"), requestParams.getInt("page_number"),
                    requestParams.getInt("page_size"));
        }
    }

    class GetCourseCategoryListUseCase extends UseCase {
        public CourseRepository courseDataRepository;

        public GetCourseCategoryListUseCase(CourseRepository courseDataRepository) {
            this.courseDataRepository = courseDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            // Only the int under the key type is read, and any other entries are ignored.
            return courseDataRepository.getCourseCategories(requestParams.getInt("type"));
        }
    }

    class GetVIPAreaUseCase extends UseCase {
        public CourseRepository courseDataRepository;

        public GetVIPAreaUseCase(CourseRepository courseDataRepository) {
            this.courseDataRepository = courseDataRepository;
        }

        /**
         * Reads no entry of requestParams, so its content has no effect on the call.
         */
        @Override
        public Observable buildObservable(RequestParams requestParams) {
            return courseDataRepository.getVipTryAreas();
        }
    }

    class GetAnnounceCourseUseCase extends UseCase {
        public CourseRepository courseDataRepository;

        public GetAnnounceCourseUseCase(CourseRepository courseDataRepository) {
            this.courseDataRepository = courseDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            // day is passed on as a string, with no parsing or validation here.
            return courseDataRepository.getAnnounceCourse(requestParams.getString("token"),
                    requestParams.getString("day"));
        }
    }

    class GetCourseVideoUseCase extends UseCase {
        public CourseRepository courseDataRepository;

        public GetCourseVideoUseCase(CourseRepository courseDataRepository) {
            this.courseDataRepository = courseDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            // All six values are strings, with token last. AppointCourseUseCase passes token
            // second, so copying an argument list between the two would still compile but would
            // fill the wrong slots.
            return courseDataRepository.getCourseVideo(requestParams.getString("courseNo"),
                    requestParams.getString("snapCookie"),
                    requestParams.getString("stateCookie"),
                    requestParams.getString("userToken"),
                    requestParams.getString("clientIp"),
                    requestParams.getString("token"));
        }
    }

    class GetTeacherInfoUseCase extends UseCase {
        /**
         * Unlike the other use cases here, this depends on HomeDataRepository. Its factory
         * supplies one from a HomeDataRepository provider.
         */
        public HomeDataRepository mHomeDataRepository;

        public GetTeacherInfoUseCase(HomeDataRepository homeDataRepository) {
            this.mHomeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            return mHomeDataRepository.getTeacherInfo(
                    requestParams.getString("teacherNo"), requestParams.getString("userType"));
        }
    }

    class AppointCourseUseCase extends UseCase {
        public CourseRepository courseDataRepository;

        public AppointCourseUseCase(CourseRepository courseDataRepository) {
            this.courseDataRepository = courseDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            // Seven strings in the order courseNo, token, snapCookie, stateCookie, userToken,
            // clientIp, trailerDay. The cookie and clientIp keys use the same names that
            // GetCourseVideoUseCase reads.
            return courseDataRepository.appointCourse(
                    requestParams.getString("courseNo"),
                    requestParams.getString("token"),
                    requestParams.getString("snapCookie"),
                    requestParams.getString("stateCookie"),
                    requestParams.getString("userToken"),
                    requestParams.getString("clientIp"),
                    requestParams.getString("trailerDay"));
        }
    }

    class CourseSearchUseCase extends UseCase {
        public CourseRepository courseDataRepository;

        public CourseSearchUseCase(CourseRepository courseDataRepository) {
            this.courseDataRepository = courseDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            // Mixes types: first, type and pageNo are ints, while keyWord and keys are strings, so
            // each must be stored under the matching type.
            return courseDataRepository.searchCourse(requestParams.getInt("first"),
                    requestParams.getInt("type"), requestParams.getString("keyWord"),
                    requestParams.getInt("pageNo"), requestParams.getString("keys"));
        }
    }

    class UpdateCourseProgressUseCase extends UseCase {
        public CourseRepository mCourseDataRepository;

        public UpdateCourseProgressUseCase(CourseRepository courseDataRepository) {
            this.mCourseDataRepository = courseDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            // progress is read as an int and forwarded after token and courseNo, with no range
            // check here.
            return mCourseDataRepository.updateCourseProgress(requestParams.getString("token"),
                    requestParams.getString("courseNo"), requestParams.getInt("progress"));
        }
    }
}
