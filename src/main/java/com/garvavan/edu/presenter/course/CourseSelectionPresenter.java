/*
 * Loads the selections of one course page by page through the paged list base class. loadPage
 * builds request parameters from the course set by setCourseData and from the session user's
 * token. It then runs the selection use case and passes the results to showData with their page
 * number. A non-empty page is also pushed to the view, and an empty first page shows the empty
 * state. Errors go to the base class's handleRequestError.
 */
package com.garvavan.edu.presenter.course;

import android.text.TextUtils;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.bean.CourseSelectionBean;
import com.garvavan.edu.domain.CourseVideoUseCase;
import com.garvavan.edu.presenter.category.CourseSelectionView;

import java.util.List;

public class CourseSelectionPresenter extends BaseListPresenter<CourseSelectionBean, CourseSelectionView> {

    CourseVideoUseCase.GetCourseSelectionUseCase courseSelectionUseCase;

    UserSession appRepository;

    private CourseData courseData;

    public CourseSelectionPresenter() {
    }

    @Override
    protected int getFirstPage() {
        // Pages are counted from 0, and the empty-state check in loadPage compares against this
        // value.
        return 0;
    }

    @Override
    public int getPageSize() {

        return 20;
    }

    @Override
    protected void loadPage(final int page) {

        RequestParams params = new RequestParams();
        // Without an earlier setCourseData call the request carries no courseNo.
        if (courseData != null) params.putString("courseNo", courseData.getCourseNo());

        UserInfo user = appRepository.getUserInfo();
        // The token is added only for a user whose token is non-empty; a guest sends none.
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            params.putString("token", user.getToken());
        }

        courseSelectionUseCase.execute(params, new ResultCallback<List<CourseSelectionBean>>() {
            @Override
            public void onSuccess(List<CourseSelectionBean> data) {
                // A null result list matches neither branch, so nothing reaches the view or the
                // list.
                if (data != null && data.size() > 0) {
                    showData(data, page);
                    view.showSelections(data);
                } else if (data != null && data.size() == 0) {
                    showData(data, page);
                    // An empty later page still goes through showData, but only an empty first
                    // page (page 0) shows the selection-empty state.
                    if (page == getFirstPage()) {
                        view.showSelectionEmpty();
                    }
                }
            }

            @Override
            public void onError(Response<List<CourseSelectionBean>> res) {

                // The failing page number is passed along so the base class can treat the failure
                // by page.
                handleRequestError(page, res);
            }
        });
    }

    @Override
    protected void showData(List<CourseSelectionBean> data, int page) {
        super.showData(data, page);
    }

    @Override
    public void onDestory() {
        super.onDestory();
    }

    public void setCourseData(CourseData courseData) {
        this.courseData = courseData;
    }
}
