/*
 * Loads pages of courses for the teacher of the course currently held in LiveViewModel and hands
 * them to the list base class. Any change to LiveViewModel's courseData triggers
 * requestData(true). loadPage builds a request with the page, the page size and the teacher
 * number, then routes success to showData and failure to handleRequestError. openCourse navigates
 * to a tapped course, first setting a player status when a normal room is playing live.
 */
package com.garvavan.edu.live.ui;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.basecompo.Navigator;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.live.entity.LiveViewModel;
import com.garvavan.edu.live.entity.PlayerViewModel;
import com.garvavan.edu.live.loader.CourseListLoader;

import java.util.List;

public class VipServicePresenter extends BaseListPresenter<CourseData, ListDataView<CourseData>> {

    CourseListLoader courseSource;

    /**
     * Pages are numbered from 1, and each page requests 10 items.
     */
    @Override
    protected int getFirstPage() {
        return 1;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LiveViewModel liveViewModel = getViewModel(LiveViewModel.class);
        // Every change to courseData triggers requestData(true), whatever the new value is.
        liveViewModel.courseData.observe(getLifecycleOwner(), c -> requestData(true));
    }


    @Override
    protected void loadPage(final int page) {
        LiveViewModel model = getViewModel(LiveViewModel.class);
        CourseData courseData = model.getCourseData();
        // With no current course, nothing is requested and no callback runs, so the list receives
        // neither data nor an error for this page.
        if (courseData != null) {
            String teacherNo = courseData.getTeacherNo();
            RequestParams params = new RequestParams();
            params.putInt("page", page);
            params.putInt("pageSize", getPageSize());
            params.putString("teacherNo", teacherNo);
            courseSource.execute(params, new ResultCallback<List<CourseData>>() {
                @Override
                public void onSuccess(List<CourseData> data) {
                    // page is final, so both callbacks report the page that was actually
                    // requested.
                    showData(data, page);
                }

                @Override
                public void onError(Response<List<CourseData>> errorInfo) {
                    handleRequestError(page, errorInfo);
                }
            });
        }
    }


    public void openCourse(CourseData data) {
        LiveViewModel model = getViewModel(LiveViewModel.class);
        // The play status is changed only when both conditions hold; navigation happens either
        // way.
        if (model.isNormalRoom() && model.isLivePlaying()) {
            PlayerViewModel viewModel = getViewModel(PlayerViewModel.class);
            viewModel.setPlayStatus(-13434);
        }
        Navigator.openCourse(getActivity(), data);
    }
}
