package com.garvavan.edu.data.repositoryimp;

import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.data.api.CourseApi;
import com.garvavan.edu.data.bean.AnnounceCourseData;
import com.garvavan.edu.data.bean.CourseCategoryData;
import com.garvavan.edu.data.bean.CourseSelectionBean;
import com.garvavan.edu.data.bean.VIPTryAreaBean;
import com.garvavan.edu.domain.repository.CourseRepository;
import com.garvavan.net.ApiService;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

/**
 * Course repository backed by CourseApi, with a new API object for each request. Most calls pass
 * BaseResult::getData into the chain. getAnnounceCourse2, submitCourseOrder and submitCourseAction
 * instead return the API's Response.
 */
public class CourseDataRepositoryImp implements CourseRepository {

    @Override
    public Observable<List<CourseCategoryData>> getCourseCategories(int level) {
        return ApiService.create(CourseApi.class)
                .getCourseCategory(level)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getCoursesByFilter(String params, int size, int page, int sort) {
        return ApiService.create(CourseApi.class)
                .getCourseList(params, size, page, sort)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<Response<AnnounceCourseData>> getAnnounceCourse2(String string, String map) {
        // Both strings pass through unchanged, in the same order.
        return ApiService.create(CourseApi.class)
                .getAnnounceCourse(string,map);
    }

    @Override
    public Observable<List<VIPTryAreaBean>> getVipTryAreas() {
        return ApiService.create(CourseApi.class)
                .getVIPTryArea()
                .map(BaseResult::getData);
    }

    @Override
    public Observable<CourseVideoBean> getCourseVideo(String teacherNumber, String productNumber, String mobilePhone, String priceFairLevels, String typeCode,String cookie2) {
        // Arguments reach the API in exactly the declared order, including cookie2 last.
        return ApiService.create(CourseApi.class)
                .getCourseVideoDetail(teacherNumber, productNumber, mobilePhone, priceFairLevels, typeCode,cookie2)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseSelectionBean>> getCourseSelections(String productId, String userId) {
        return ApiService.create(CourseApi.class)
                .getCourseSelection(productId, userId)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getCourses(int pageIndex, int pageSize, String schoolId, int siteId, String channel) {
        // pageIndex comes before pageSize, matching the parameter order.
        return ApiService.create(CourseApi.class)
                .searchCourse(pageIndex, pageSize, schoolId, siteId, channel)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<Response> submitCourseOrder(String channel, String markCode, String param, String phone, String s, String s2, String content) {
        // Returns the API's Response as is; s and s2 keep their positions.
        return ApiService.create(CourseApi.class)
                .appointCourse(channel, markCode, param, phone, s, s2, content);
    }

    @Override
    public Observable<Response> submitCourseAction(String channel, String markCode, int param) {
        // Returns the API's Response as is; param is sent as an int.
        return ApiService.create(CourseApi.class)
                .updateCourseProgress(channel, markCode, param);
    }
}
