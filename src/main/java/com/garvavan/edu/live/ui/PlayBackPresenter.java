/*
 * Loads the playback course list for the room's current course and decides what a tapped course
 * does. Each courseData change in LiveViewModel starts a fresh request. loadPage sends the current
 * course number to the repository and passes the result or the error to the list base class. A tap
 * either opens the course's own screen in a normal room, or makes the tapped course current and
 * reloads the list in place.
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
import com.garvavan.edu.live.loader.OpenCourseListView;

import java.util.List;

public class PlayBackPresenter extends BaseListPresenter<CourseData, ListDataView<CourseData>> {

    OpenCourseListView playBackRepository;

    @Override public void onCreate() {
        super.onCreate();
        LiveViewModel viewModel = getViewModel(LiveViewModel.class);
        // Each course change, including the first value observed, restarts the list from the first
        // page.
        viewModel.courseData.observe(getLifecycleOwner(), courseData -> {
            requestData(true);
        });
    }

    @Override protected int getFirstPage() {
        // Pages start at 0 with 10 per page. The request carries only courseNo, so the page number
        // reaches showData but not the repository.
        return 0;
    }

    @Override public int getPageSize() {
        return 10;
    }


    @Override protected void loadPage(final int page) {
        LiveViewModel viewModel = getViewModel(LiveViewModel.class);
        CourseData courseData = viewModel.getCourseData();
        // With no current course nothing is requested, and neither callback runs.
        if (courseData != null) {
            RequestParams params = new RequestParams();
            params.putString("courseNo", courseData.getCourseNo());
            playBackRepository.execute(params, new ResultCallback<List<CourseData>>() {
                @Override public void onSuccess(List<CourseData> result) {
                    PlayBackPresenter.this.showData(result, page);
                }

                @Override public void onError(Response<List<CourseData>> response) {
                    // Errors go to the base handler with code 0 and the full response.
                    PlayBackPresenter.this.handleRequestError(0, response);
                }
            });
        }
    }

    public void onCourseClicked(CourseData data) {
        LiveViewModel viewModel = getViewModel(LiveViewModel.class);
        // In a normal room the tapped course opens its own screen, after setting the play status
        // to -13434 if live play is running. In any other room it becomes the current course and
        // the list reloads for it.
        if (viewModel.isNormalRoom()){
            if (viewModel.isLivePlaying()){
                PlayerViewModel playerViewModel = getViewModel(PlayerViewModel.class);
                playerViewModel.setPlayStatus(-13434);
            }
            Navigator.openCourseByType(getActivity(), data);
        }else {
            viewModel.setCourseData(data);
            requestData(true);
        }

    }

}
