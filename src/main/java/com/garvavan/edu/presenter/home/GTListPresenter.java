/*
 * Loads the GT course list for a CourseListView in pages of 10 starting at 0, though the use case
 * runs with null params, so every page sends the same request. onCreate starts loading through the
 * base class's requestData(true). Results turn on a live loading indicator when any course has
 * status 3, and errors show the empty state before the base error handling.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.domain.GTCourseUseCase;

import java.util.List;

public class GTListPresenter extends BaseListPresenter<CourseData, CourseListView> {

    private boolean hasLiveCourse;
    private GTCourseUseCase gtCourseUseCase;

    public GTListPresenter(GTCourseUseCase gtCourseUseCase) {
        this.gtCourseUseCase = gtCourseUseCase;
    }

    @Override
    protected int getFirstPage() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requestData(true);
    }

    @Override
    protected void loadPage(final int page) {
        gtCourseUseCase.execute(null, new ResultCallback<List<CourseData>>() {
            @Override
            public void onSuccess(List<CourseData> courseDataList) {
                view.showEmpty();
                if (courseDataList != null && courseDataList.size() == 0) {
                        view.hideLoading();
                } else if (courseDataList != null && courseDataList.size() > 0) {
                    //根据课程状态判断是否显示直播的loading
                    hasLiveCourse = false;
                    for (int i = 0; i < courseDataList.size(); i++) {
                        if (courseDataList.get(i).getCourseStatus() == 3) {
                            hasLiveCourse = true;
                            break;
                        }
                    }
                    //设置直播的loading
                    view.setLoadingVisible(hasLiveCourse);
                }
                showData(courseDataList, page);
            }

            @Override
            public void onError(Response<List<CourseData>> response) {
                view.showEmpty();
                handleRequestError(page, response);
            }
        });
    }
}
