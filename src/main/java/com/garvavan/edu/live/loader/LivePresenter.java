/*
 * Coordinates the loaders behind a live room screen. load() stores the parameters and view, then
 * starts video-detail, teacher, course-video and room-info requests, and each result goes to the
 * matching View2 method. All five loader fields are set by LivePresenterMembersInjector, so load()
 * and destory() need injection first. A successful room-info result also restarts chat history
 * loading with the same parameters.
 */
package com.garvavan.edu.live.loader;

import android.text.TextUtils;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.arch.lib.usecase.UseCaseGroup;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.edu.live.entity.RoomDetail;
import com.garvavan.edu.live.entity.PelvadorInfo;

public class LivePresenter extends UseCaseGroup<LivePresenter.View2> {

    /**
     * Null until LivePresenterMembersInjector runs.
     */
    RoomInfoLoader roomInfoLoader;
    ChatHistoryLoader chatMessageLoader;
    CourseVideoLoader courseVideoLoader;
    TeacherDetailLoader teacherDetailLoader;
    VideoDetailLoader videoDetailLoader;

    /**
     * Saved by load() for reloadCourseVideo; null before the first load().
     */
    private View2 view;
    private RequestParams requestParams;

    public LivePresenter() {
        super();
    }

    public void load(final RequestParams params, final View2 view) {
        this.requestParams = params;
        this.view = view;
        loadVideoDetail(params,view);
        loadTeacherDetail(params, view);
        loadCourseVideo(params, view);
        loadRoomInfo(params, view);
    }

    private void loadVideoDetail(final RequestParams params, final View2 view) {
        // TextUtils.isEmpty treats null and "" alike, so either skips the request and
        // showVideoDetail is not called.
        if (!TextUtils.isEmpty(params.getString("videoId"))) {
            videoDetailLoader.execute(params, new ResultCallback<PelvadorInfo>() {
                @Override
                public void onSuccess(PelvadorInfo pelvadorInfo) {
                    view.showVideoDetail(pelvadorInfo);
                }

                @Override
                public void onError(Response<PelvadorInfo> response) {
                    view.showError(response);
                }
            });
        }
    }

    private void loadRoomInfo(final RequestParams params, final View2 view) {
        roomInfoLoader.execute(params, new ResultCallback<RoomDetail>() {
            @Override
            public void onSuccess(RoomDetail roomDetail) {
                view.showRoomInfo(roomDetail);
                // Chat history is started only here, so it runs after each successful room lookup
                // and not before one.
                releaseLoaders(params);
            }

            @Override
            public void onError(Response<RoomDetail> response) {

            }
        });
    }

    // Restarts the chat message loader without a callback.
    private void releaseLoaders(RequestParams params) {
        chatMessageLoader.release();
        chatMessageLoader.execute(params, null);
    }

    private void loadTeacherDetail(final RequestParams params, final View2 view) {
        teacherDetailLoader.execute(params, new ResultCallback<TeacherDetailBean>() {
            @Override
            public void onSuccess(TeacherDetailBean bean) {
                view.showTeacherDetail(bean);
            }

            @Override
            public void onError(Response<TeacherDetailBean> response) {

            }
        });
    }

    private void loadCourseVideo(final RequestParams params, final View2 view) {
        courseVideoLoader.execute(params, new ResultCallback<CourseVideoBean>() {
            @Override
            public void onSuccess(CourseVideoBean bean) {
                view.showCourseVideo(bean);
            }

            @Override
            public void onError(Response<CourseVideoBean> response) {
                view.showCourseVideoError(response);
            }
        });
    }

    /**
     * Reuses the params and view saved by load(); called before load(), it passes nulls to the
     * loader.
     */
    public void reloadCourseVideo() {
        loadCourseVideo(requestParams, view);
    }

    @Override
    public void destory() {
        // Base teardown runs first, then all five loaders are released, including
        // videoDetailLoader even when load() skipped it.
        super.destory();

        roomInfoLoader.release();
        chatMessageLoader.release();
        teacherDetailLoader.release();
        courseVideoLoader.release();
        videoDetailLoader.release();
    }

    /**
     * Within this class, showError receives only video-detail failures and showCourseVideoError
     * only course-video failures.
     */
    public interface View2 {
        void showVideoDetail(PelvadorInfo pelvadorInfo);

        void showRoomInfo(RoomDetail roomDetail);

        void showTeacherDetail(TeacherDetailBean bean);

        void showCourseVideo(CourseVideoBean bean);

        void showCourseVideoError(Response response);

        void showError(Response response);
    }
}
