/*
 * Runs the playback room. onCreate adds two observers: one maps PlayerViewModel play actions to
 * view state, and the other reloads the course video on LiveViewModel event code 10. loadCourse
 * stores the CourseData in LiveViewModel and observes it, so each value triggers requestCourse.
 * The request callbacks store player info, video, teacher, room and error state there for other
 * observers and fill the teacher card. reloadCourse and showTeacherDetail read these stored values
 * back.
 */
package com.garvavan.edu.live.ui.playback;

import android.app.Activity;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.edu.basecompo.Navigator;
import com.garvavan.edu.common.display.NetworkUtils;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.log.LogUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseHXAttribute;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.edu.live.R;
import com.garvavan.edu.live.loader.LivePresenter;
import com.garvavan.edu.live.entity.LiveViewModel;
import com.garvavan.edu.live.entity.PlayerViewModel;
import com.garvavan.edu.live.entity.RoomDetail;
import com.garvavan.edu.live.entity.PelvadorInfo;

public class PlayBackLiveRoomPresenter extends BasePresenter<PlayBackLiveRoomView> {
    /**
     * Assigned by PlayBackLiveRoomPresenterMembersInjector after construction.
     */
    LivePresenter repository;


    private LiveViewModel getLiveViewModel() {
        return getViewModel(LiveViewModel.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getViewModel(PlayerViewModel.class).useLegacyRange = false;
        // Action 1 sets state 1 and live true, which hides the tabs. Action 2 sets state 0 and
        // live false, which shows them. Action -1 closes the page, and any other value is ignored.
        getViewModel(PlayerViewModel.class).playAction.observe(getLifecycleOwner(), action -> {
            switch (action) {
                case 1:
                    view.setPlaybackState(1);
                    view.showLive(true);
                    break;
                case 2:
                    view.setPlaybackState(0);
                    view.showLive(false);
                    break;
                case -1:
                    view.finishPage();
                    break;
            }
        });
        // Only code 10 reloads the course video; other event codes do nothing.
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


    /**
     * Unlike the live room, this sets no live flag; the view's live state comes only from play
     * actions.
     */
    public void loadCourse(CourseData courseData) {
        getViewModel(LiveViewModel.class).setCourseData(courseData);
        getViewModel(LiveViewModel.class).courseData.observe(getLifecycleOwner(), this::requestCourse);
    }

    /**
     * When the course has hxAttributes, adds videoId and priceId turned into strings by
     * concatenation, so an id of 42 is sent as "42". Without attributes, only the three base keys
     * are sent.
     */
    public void requestCourse(CourseData courseData) {
        RequestParams request = new RequestParams();
        request.putString("roomId", courseData.getRoomId());
        request.putString("courseNo", courseData.getCourseNo());
        request.putString("teacherNo", courseData.getTeacherNo());
        CourseHXAttribute hxAttribute = courseData.getHxAttributes();
        if (hxAttribute != null) {
            request.putString("videoId", hxAttribute.id + "");
            request.putString("priceId", hxAttribute.priceId + "");
        }
        repository.load(request, new LivePresenter.View2() {
            @Override
            public void showVideoDetail(PelvadorInfo pelvadorInfo) {
                // The PelvadorInfo is kept in LiveViewModel for other observers.
                getLiveViewModel().setPelvadorInfo(pelvadorInfo);
            }

            @Override
            public void showError(Response response) {

            }

            @Override
            public void showCourseVideo(CourseVideoBean videoDetail) {
                LogUtils.error("active", "setcourse");
                // Stores the video in LiveViewModel only; this room pushes no title to the view.
                getLiveViewModel().setVideoData(videoDetail);
            }

            @Override
            public void showCourseVideoError(Response response) {
                // If the activity is gone, nothing happens. Otherwise a toast appears only when
                // offline, and state 2 is set either way.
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
                // Kept for showTeacherDetail; a tap on the teacher row before this fires is
                // ignored.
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
     * Repeats the request with the CourseData stored by loadCourse. The activity calls this on a
     * STATE_SECOND event.
     */
    public void reloadCourse() {
        requestCourse(getLiveViewModel().getCourseData());
    }

    /**
     * Navigates by teacher number only after teacher details have been stored.
     */
    public void showTeacherDetail() {
        TeacherDetailBean teacherDetailBean = getLiveViewModel().getTeacherDetail();
        if (teacherDetailBean != null) {
            Navigator.openUrl(getActivity(), teacherDetailBean.getTeacherNo());
        }

    }
}
