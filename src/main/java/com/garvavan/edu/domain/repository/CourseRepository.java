/*
 * Declares the course-side data calls as RxJava Observables: VIP trial areas, categories, search
 * and filtered listings, announced courses, progress updates, video access, appointments and
 * selections. No logic lives here; callers pass raw values and receive a stream back.
 */
package com.garvavan.edu.domain.repository;

import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.data.bean.AnnounceCourseData;
import com.garvavan.edu.data.bean.CourseCategoryData;
import com.garvavan.edu.data.bean.CourseSelectionBean;
import com.garvavan.edu.data.bean.VIPTryAreaBean;

import io.reactivex.Observable;

import java.util.List;

public interface CourseRepository {

    Observable<List<VIPTryAreaBean>> getVipTryAreas();

    Observable<List<CourseCategoryData>> getCourseCategories(int type);

    /**
     * pageNo pages the results, and keyWord and keys narrow the list.
     */
    Observable<List<CourseData>> searchCourse(int first, int type, String
            keyWord, int pageNo, String keys);

    /**
     * Here pageSize follows pageNo, sort is an int and screen is a String.
     */
    Observable<List<CourseData>> getCoursesByFilter(String screen, int sort, int pageNo, int pageSize);

    /**
     * Here the token and the day are Strings, and both pass through unchanged.
     */
    Observable<Response<AnnounceCourseData>> getAnnounceCourse(String token, String day);

    Observable<Response> updateCourseProgress(String token, String courseNo, int progress);

    /**
     * The token comes last here, whereas appointCourse takes it second. Mixing up the two orders
     * would silently swap String arguments.
     */
    Observable<CourseVideoBean> getCourseVideo(String courseNo, String snapCookie, String stateCookie, String userToken, String clientIp, String token);

    Observable<Response> appointCourse(String courseNo, String token, String snapCookie, String stateCookie, String userToken, String clientIp, String trailerDay);

    Observable<List<CourseSelectionBean>> getCourseSelections(String courseNo, String token);
}
