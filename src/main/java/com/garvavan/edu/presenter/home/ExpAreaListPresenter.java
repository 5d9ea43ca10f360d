/*
 * Loads the experience area, made of a banner list and a course list. Both use cases run with null
 * params, so the page number never reaches the server and only steers how BaseListPresenter treats
 * the result. Every page load also fetches the banner again. Course results turn on a live loading
 * indicator when any course has status 3, and then go through showData, which calls view.showError
 * after the base handling.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.domain.ExpBannerUseCase;
import com.garvavan.edu.domain.ExpCourseUseCase;

import java.util.List;

public class ExpAreaListPresenter extends BaseListPresenter<CourseData, HomeCourseListView> {
    private ExpBannerUseCase bannerUseCase;
    private ExpCourseUseCase courseUseCase;

    public ExpAreaListPresenter(ExpBannerUseCase bannerUseCase, ExpCourseUseCase courseUseCase) {
        this.bannerUseCase = bannerUseCase;
        this.courseUseCase = courseUseCase;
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
        // Page 0 equals getFirstPage, so this load is treated as the first page.
        loadPage(0);
    }

    @Override
    protected void loadPage(final int page) {
        bannerUseCase.execute(null, new ResultCallback<List<NewsBean>>() {
            @Override
            public void onSuccess(List<NewsBean> list) {
                view.showBanner(list);
            }

            // Banner failures change nothing in the view.
            @Override
            public void onError(Response<List<NewsBean>> response) {
            }
        });

        courseUseCase.execute(null, new ResultCallback<List<CourseData>>() {
            @Override
            public void onSuccess(List<CourseData> courseDataList) {
                view.showEmpty();
                boolean hasLiveCourse = false;
                // An empty list only hides the loading state; a null list skips both branches and
                // reaches showData unchanged.
                if (courseDataList != null && courseDataList.size() == 0) {
                        view.hideLoading();
                } else if (courseDataList != null && courseDataList.size() > 0) {
                    //根据课程状态判断是否显示直播的loading
                    for (int i = 0; i < courseDataList.size(); i++) {
                        // One course with status 3 is enough, and the scan stops there; for
                        // statuses 1, 3, 2 the flag becomes true at the second item.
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

    @Override
    protected void showData(List<CourseData> data, int requestPage) {
        super.showData(data, requestPage);
        // This runs on every delivery, including empty or null lists.
        view.showError();
    }

    /**
     * Every failed course request also reaches view.hideHeaderAndFooter after the base handling.
     */
    @Override
    protected void handleRequestError(int requestPage, Response response) {
        super.handleRequestError(requestPage, response);
        view.hideHeaderAndFooter();
    }
}
