/*
 * Coordinates the live room. loadCourse stores the course in LiveViewModel and asks the injected
 * LivePresenter repository for teacher, room and video information. Each result is written into
 * LiveViewModel, and the teacher is also pushed to the view. onCreate observes PlayerViewModel
 * play actions to switch orientation, toggle the tab page or close, and it observes LiveViewModel
 * events to reload the course video. reloadCourse fetches everything again from the stored course,
 * and openTeacherPage navigates only after teacher details have arrived.
 */
package com.garvavan.edu.live.ui.videolive;

import android.app.Activity;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.edu.basecompo.Navigator;
import com.garvavan.edu.common.display.NetworkUtils;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.log.LogUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.edu.live.R;
import com.garvavan.edu.live.entity.LiveViewModel;
import com.garvavan.edu.live.entity.PlayerViewModel;
import com.garvavan.edu.live.entity.RoomDetail;
import com.garvavan.edu.live.entity.PelvadorInfo;
import com.garvavan.edu.live.loader.LivePresenter;
import com.garvavan.edu.widge.video.ScreenOrientation;

public class LiveRoomPresenter extends BasePresenter<LiveRoomView> {

    /**
     * LiveRoomPresenter_MembersInjector sets this package-private field.
     */
    LivePresenter repository;

    private LiveViewModel getLiveViewModel() {
        return getViewModel(LiveViewModel.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PlayerViewModel viewModel = getViewModel(PlayerViewModel.class);

        // Action 1 switches to horizontal with the tabs hidden, action 2 switches to vertical with
        // the tabs shown, and -1 closes the screen. Any other value is ignored.
        viewModel.playAction.observe(getLifecycleOwner(),integer -> {
            switch(integer){
                case 1:
                    view.setScreenMode(ScreenOrientation.HORIZONTAL);
                    view.setTabPageHidden(true);
                    break;
                case 2:
                    view.setScreenMode(ScreenOrientation.VERTICAL);
                    view.setTabPageHidden(false);
                    break;
                case -1:
                    view.close();
                    break;
            }
        });

        // Event code 10 reloads only the course video. Other codes are ignored.
        getLiveViewModel().getEventData().observe(getLifecycleOwner(), event -> {
            switch (event.code) {
                case 10:
                    refreshRoom();
                    break;
            }
        });

    }

    public void loadCourse(CourseData courseData) {
        LiveViewModel viewModel = getViewModel(LiveViewModel.class);
        viewModel.setCourseData(courseData);
        // The request uses the course's room, course and teacher numbers.
        fetchCourseInfo(courseData);
    }

    public void fetchCourseInfo(CourseData courseData){
        RequestParams params = new RequestParams();
        params.putString("roomId",courseData.getRoomId());
        params.putString("courseNo",courseData.getCourseNo());
        params.putString("teacherNo",courseData.getTeacherNo());
        repository.load(params, new LivePresenter.View2() {
            @Override
            public void showTeacherDetail(TeacherDetailBean teacherDetail) {
                // The teacher is stored before it is shown so that openTeacherPage can use it
                // afterwards.
                getLiveViewModel().setTeacherDetail(teacherDetail);
                view.showTeacher(teacherDetail);
            }

            @Override
            public void showRoomInfo(RoomDetail roomDetail) {
                getLiveViewModel().setRoomDetail(roomDetail);
            }

            @Override
            public void showCourseVideo(CourseVideoBean courseStatusBean) {
                LogUtils.error("live","setcourse");
                getLiveViewModel().setVideoData(courseStatusBean);
            }

            @Override
            public void showCourseVideoError(Response response) {
                // If no activity is attached, the error is dropped without changing any state.
                Activity activity = getActivity();
                if(activity!=null) {
                    // The disconnect toast appears only when there is no network. State 2 is set
                    // in either case.
                    if(!NetworkUtils.isNetworkConnected(activity)){
                        ToastUtils.getInstance().show(activity.getString(R.string.net_disconnect));
                    }
                    getLiveViewModel().setState(2);
                }
            }

            @Override
            public void showError(Response response) {

            }

            @Override
            public void showVideoDetail(PelvadorInfo videoDetail) {

            }
        });
    }

    private void refreshRoom(){
        // Unlike reloadCourse, this asks the repository only for the course video and does not
        // rebuild the request.
        repository.reloadCourseVideo();
    }

    public void reloadCourse() {
        // Fetches again with the course stored by loadCourse, including any teacher number that
        // showTeacher has added.
        fetchCourseInfo(getLiveViewModel().getCourseData());
    }

    public void openTeacherPage(){
        TeacherDetailBean teacherDetail = getLiveViewModel().getTeacherDetail();
        // Nothing happens if teacher details have not loaded yet. Otherwise the teacher number is
        // passed to Navigator.openUrl.
        if(teacherDetail !=null){
            Navigator.openUrl(getActivity(),teacherDetail.getTeacherNo());
        }
    }
}
