/*
 * Drives the course video screen: it requests the video details and teacher info for a course
 * through two use cases and forwards the results to CourseVideoView. The loaded video bean is
 * shared with a VideoViewModel. On creation it subscribes to the view model's play events and
 * turns exit and orientation changes into view calls. Resume, pause and destroy are passed on to a
 * player only when one is held. loadCourseVideo stores courseNo and userInfo in fields, and its
 * success callback reads userInfo later, so a second call before the first returns changes the
 * token recorded for the first.
 */
package com.garvavan.edu.presenter.course;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.text.TextUtils;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.display.NetworkUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseHXAttribute;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.core.entity.TeacherInfoBean;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.domain.CourseDataUseCase;
import com.garvavan.edu.player.api.Player;
import com.garvavan.edu.utils.CourseApiHelper;
import com.garvavan.edu.widge.video.ScreenOrientation;
import com.garvavan.edu.widge.video.VideoPlayEvent;
import com.garvavan.edu.widge.video.VideoViewModel;

public class CourseVideoPresenter extends BasePresenter<CourseVideoView> {

    Context context;

    UserSession appRepository;

    CourseDataUseCase.GetCourseVideoUseCase courseVideoUseCase;

    CourseDataUseCase.GetTeacherInfoUseCase teacherInfoUseCase;

    private Player videoPlayer;
    private String courseNo;
    private UserInfo userInfo;

    public VideoViewModel getVideoViewModel() {
        return getViewModel(VideoViewModel.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The observer is bound to the lifecycle owner, so events arrive only while that owner is
        // active and the subscription ends with it.
        getVideoViewModel().getEvent().observe(getLifecycleOwner(), new Observer<VideoPlayEvent>() {
            @Override
            public void onChanged(VideoPlayEvent videoPlayEvent) {
                // Exit only hides loading. Horizontal selects the horizontal tab and sets followed
                // to true, and vertical does the reverse. Any other event is ignored.
                switch (videoPlayEvent.event) {
                    case VideoPlayEvent.EXIT:
                        view.hideLoading();
                        break;
                    case VideoPlayEvent.ORIENTATION_HORIZON:
                        view.setSelectedTab(ScreenOrientation.HORIZONTAL);
                        view.setFollowed(true);
                        break;
                    case VideoPlayEvent.ORIENTATION_VERTICAL:
                        view.setSelectedTab(ScreenOrientation.VERTICAL);
                        view.setFollowed(false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 请求课程详情视频
     *
     * @param courseData 课程基本信息
     * @param types      课程类型
     */
    public void loadCourseVideo(CourseData courseData,
                                final CourseVideoBean.CourseVideoTypes types) {

        RequestParams params = new RequestParams();
        // The client IP is sent with every video request.
        params.putString("clientIp", NetworkUtils.getIpAddress());

        // courseData must be non-null; its courseNo is also kept in a field.
        courseNo = courseData.getCourseNo();
        params.putString("courseNo", courseNo);

        userInfo = appRepository.getUserInfo();
        if (userInfo != null) {

            params.putString("snapCookie", userInfo.getSnapCookie());
            params.putString("stateCookie", userInfo.getStateCookie());
            params.putString("userToken", userInfo.getUserToken());
            params.putString("token", userInfo.getToken());

        } else {
            // A guest sends empty cookie and user-token strings but a null token.
            params.putString("snapCookie", "");
            params.putString("stateCookie", "");
            params.putString("userToken", "");
            params.putString("token", null);
        }

        courseVideoUseCase.execute(params, new ResultCallback<CourseVideoBean>() {
            @Override
            public void onSuccess(CourseVideoBean bean) {

                if (bean != null) {

                    // The requested type is set on the bean before the view and view model receive
                    // it, so both see the same type.
                    bean.mCourseVideoTypes = types;
                    view.showCourseVideo(bean);
                    getVideoViewModel().setCourseVideoBean(bean);

                    // Every successful load records a view click for the bean's course, with a
                    // null token for a guest.
                    CourseApiHelper.recordCourseClick(userInfo != null ? userInfo.getToken() : null, bean.courseNo, "view");

                    // 判断有没有观看权限
                    CourseHXAttribute attribute = bean.hxAttributes;

                    if (attribute != null && attribute.hasRight == 1 || attribute == null
                            || attribute.hasRight != 0) {
                    }
                } else {

                    // A null bean shows an error only for the CourseGroup type; for other types
                    // the screen is left as it is.
                    if (types == CourseVideoBean.CourseVideoTypes.CourseGroup && bean == null) {
                        view.showError();
                    }
                }
            }

            @Override
            public void onError(Response res) {
                // A failed request still shows content rather than an error state.
                view.showContent();
            }
        });
    }

    /**
     * 获取老师信息
     */
    public void loadTeacherInfo(String teacherNo) {

        RequestParams params = new RequestParams();

        // A null or empty teacherNo is sent as an empty string, so the parameter is always
        // present.
        if (!TextUtils.isEmpty(teacherNo)) {
            params.putString("teacherNo", teacherNo);
        } else {
            params.putString("teacherNo", "");
        }

        // 0:游客  1:登录用户
        params.putString("userType", appRepository.isLoggedIn() ? "1" : "0");

        teacherInfoUseCase.execute(params, new ResultCallback<TeacherInfoBean>() {
            @Override
            public void onSuccess(TeacherInfoBean bean) {

                // A null bean or an error leaves the view unchanged.
                if (bean != null) {
                    view.showTeacherInfo(bean);
                }
            }

            @Override
            public void onError(Response<TeacherInfoBean> res) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resume and then play restart playback when the screen returns; with no player these
        // hooks only call the base class.
        if (videoPlayer != null) {
            videoPlayer.resume();
            videoPlayer.play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();

        // The player is released only when one is held; the base class is told first.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }
}
