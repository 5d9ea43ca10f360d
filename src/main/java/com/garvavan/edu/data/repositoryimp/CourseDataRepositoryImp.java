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
 * BaseResult::getData into the chain. getAnnounceCourse, appointCourse and updateCourseProgress
 * instead return the API's Response.
 */
public class CourseDataRepositoryImp implements CourseRepository {

    @Override
    public Observable<List<CourseCategoryData>> getCourseCategories(int type) {
        return ApiService.create(CourseApi.class)
                .getCourseCategory(type)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> getCoursesByFilter(String screen, int sort, int pageNo, int pageSize) {
        return ApiService.create(CourseApi.class)
                .getCourseList(screen, sort, pageNo, pageSize)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<Response<AnnounceCourseData>> getAnnounceCourse(String token, String day) {
        // Both strings pass through unchanged, in the same order.
        return ApiService.create(CourseApi.class)
                .getAnnounceCourse(token,day);
    }

    @Override
    public Observable<List<VIPTryAreaBean>> getVipTryAreas() {
        return ApiService.create(CourseApi.class)
                .getVIPTryArea()
                .map(BaseResult::getData);
    }

    @Override
    public Observable<CourseVideoBean> getCourseVideo(String courseNo, String snapCookie, String stateCookie, String userToken, String clientIp,String token) {
        // Arguments reach the API in exactly the declared order, including token last.
        return ApiService.create(CourseApi.class)
                .getCourseVideoDetail(courseNo, snapCookie, stateCookie, userToken, clientIp,token)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseSelectionBean>> getCourseSelections(String courseNo, String token) {
        return ApiService.create(CourseApi.class)
                .getCourseSelection(courseNo, token)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<List<CourseData>> searchCourse(int first, int type, String keyWord, int pageNo, String keys) {
        // Arguments reach searchCourse in the declared order.
        return ApiService.create(CourseApi.class)
                .searchCourse(first, type, keyWord, pageNo, keys)
                .map(BaseResult::getData);
    }

    @Override
    public Observable<Response> appointCourse(String courseNo, String token, String snapCookie, String stateCookie, String userToken, String clientIp, String trailerDay) {
        // Returns the API's Response as is; userToken and clientIp keep their positions.
        return ApiService.create(CourseApi.class)
                .appointCourse(courseNo, token, snapCookie, stateCookie, userToken, clientIp, trailerDay);
    }

    @Override
    public Observable<Response> updateCourseProgress(String token, String courseNo, int progress) {
        // Returns the API's Response as is; progress is sent as an int.
        return ApiService.create(CourseApi.class)
                .updateCourseProgress(token, courseNo, progress);
    }
}
