/*
 * Loads course data for the live room and sends the results to two places: the shared
 * LiveViewModel and the view. loadCourse stores the CourseData and observes it, so each value it
 * delivers issues a request through the injected LivePresenter repository. The request callbacks
 * put video, teacher, room and error state into the view model and update the title and teacher
 * card. onCreate also reloads the course video on room event code 10. reloadCourse and
 * showTeacherDetail read back stored values, so they depend on earlier calls.
 */
package com.garvavan.edu.live.ui.gtlive;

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
import com.garvavan.edu.live.loader.LivePresenter;
import com.garvavan.edu.live.entity.LiveViewModel;
import com.garvavan.edu.live.entity.RoomDetail;
import com.garvavan.edu.live.entity.PelvadorInfo;

public class GTLiveRoomPresenter extends BasePresenter<GTLiveRoomView> {
    /**
     * Assigned by GTLiveRoomPresenterMembersInjector after construction and null until then.
     */
    LivePresenter repository;

    @Override
    public void onCreate() {
        super.onCreate();
        // The observer is bound to the lifecycle owner. Only event code 10 triggers a refresh;
        // other codes fall through the switch and nothing happens.
        getLiveViewModel().getEventData().observe(getLifecycleOwner(), roomEvent -> {
            switch (roomEvent.code) {
                case 10:
                    refreshRoom();
                    break;
            }
        });
    }

    /**
     * 刷新直播
     */
    private void refreshRoom() {
        repository.reloadCourseVideo();
    }

    private LiveViewModel getLiveViewModel() {
        return getViewModel(LiveViewModel.class);
    }

    /**
     * Must run before reloadCourse, which reads the CourseData stored here. A room type of 0 shows
     * the live badge and any other value hides it. Because courseData is observed, requestCourse
     * runs each time it delivers a value.
     */
    public void loadCourse(CourseData courseData) {
        getViewModel(LiveViewModel.class).setCourseData(courseData);
        view.showLive(courseData.getRoomType() == 0);
        getLiveViewModel().courseData.observe(getLifecycleOwner(), this::requestCourse);
    }

    /**
     * Sends roomId, courseNo and teacherNo as strings. The repository reports results through the
     * View2 callbacks below, which split the data between the view model and the view.
     */
    public void requestCourse(CourseData courseData) {
        RequestParams request = new RequestParams();
        request.putString("roomId", courseData.getRoomId());
        request.putString("courseNo", courseData.getCourseNo());
        request.putString("teacherNo", courseData.getTeacherNo());
        repository.load(request, new LivePresenter.View2() {
            @Override
            public void showVideoDetail(PelvadorInfo pelvadorInfo) {
            }

            @Override
            public void showError(Response response) {

            }

            @Override
            public void showCourseVideo(CourseVideoBean videoDetail) {
                LogUtils.error("active", "setcourse");
                getLiveViewModel().setVideoData(videoDetail);
                view.showTitle(videoDetail.name);
            }

            @Override
            public void showCourseVideoError(Response response) {
                // If the activity is already gone, nothing is shown or stored. Otherwise a toast
                // appears only when the network is disconnected, and the view model state is set
                // to 2 in both cases.
                Activity activity = getActivity();
                if (activity != null) {
                    if (!NetworkUtils.isNetworkConnected(activity)) {
                        ToastUtils.getInstance().show(activity.getString(R.string.net_disconnect));
                    }
                    getLiveViewModel().setState(2);
                }
            }

            @Override
            public void showTeacherDetail(TeacherDetailBean bean) {
                // Stored so that showTeacherDetail can find it later. Until this callback fires, a
                // tap on the teacher row does nothing.
                getLiveViewModel().setTeacherDetail(bean);
                view.showTeacher(bean);
            }

            @Override
            public void showRoomInfo(RoomDetail roomInfo) {
                getLiveViewModel().setRoomDetail(roomInfo);
            }
        });
    }

    /**
     * Repeats the request with the CourseData held by the view model. GTLiveRoomActivity calls
     * this on a STATE_SECOND event.
     */
    public void reloadCourse() {
        requestCourse(getLiveViewModel().getCourseData());
    }

    /**
     * Opens the teacher page by teacher number through Navigator, once teacher details have
     * arrived; a tap before that is ignored.
     */
    public void showTeacherDetail() {
        TeacherDetailBean teacherDetailBean = getLiveViewModel().getTeacherDetail();
        if (teacherDetailBean != null) {
            Navigator.openUrl(getActivity(), teacherDetailBean.getTeacherNo());
        }

    }
}
