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

/**
 * Source of course data. Each method hands back an RxJava Observable, and results arrive through
 * subscription.
 */
public interface CourseRepository {

    Observable<List<VIPTryAreaBean>> getVipTryAreas();

    Observable<List<CourseCategoryData>> getCourseCategories(int id);

    /**
     * pageNo and pageSize page the results, and keyWord narrows the list.
     */
    Observable<List<CourseData>> getCourses(int pageNo, int pageSize, String
            sortByUold, int menuParentId, String keyWord);

    Observable<List<CourseData>> getCoursesByFilter(String filter, int subj, int pageNo, int pageSize);

    /**
     * Here the product and group ids are Strings, so any conversion from numeric ids happens at
     * the call site.
     */
    Observable<Response<AnnounceCourseData>> getAnnounceCourse2(String productId, String groupId);

    Observable<Response> submitCourseAction(String type, String name, int subj);

    Observable<CourseVideoBean> getCourseVideo(String videoId, String vodId, String classId, String protocol, String productId, String type);

    /**
     * This takes seven String arguments in a row, so a swapped pair still compiles.
     */
    Observable<Response> submitCourseOrder(String applyName, String mobile, String sex, String productId, String applyGrade, String area, String source);

    Observable<List<CourseSelectionBean>> getCourseSelections(String role, String version);
}
