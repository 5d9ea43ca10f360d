/*
 * Drives ActiveFragment from LiveViewModel. It first shows the loading layout, then reacts to each
 * video bean and each state value the view model emits to the lifecycle owner.
 */
package com.garvavan.edu.live.ui;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.live.entity.LiveViewModel;
import com.garvavan.edu.live.loader.CourseStatusLoader;

public class ActivePresenter extends BasePresenter<LiveView> {
    CourseStatusLoader courseService;
    UserSession userManager;
    @Override public void onCreate() {
        super.onCreate();
        // 数据的展示
        view.showError();
        LiveViewModel viewModel = getViewModel(LiveViewModel.class);
        viewModel.videoData.observe(getLifecycleOwner(), (CourseVideoBean bean) -> {
            view.showRefreshing();
            // A watchable bean opens the chat. If not watchable, course type 4 shows the empty
            // image and any other type shows the intro with its purchase notice.
            if (canWatch(bean)) {
                // 正常房间播放直播，否则播放回看
                view.setPlaying(viewModel.isNormalRoom());
            } else if (viewModel.getCourseType() == 4){
                view.showEmpty();
            } else {
                view.showCourseVideo(bean);
            }
        });
        viewModel.state.observe(getLifecycleOwner(),integer -> {
            // A null state is ignored. 0 shows the loading layout, and any other value hides it.
            if (integer != null) {
                if (integer == 0) {
                    view.showError();
                } else {
                    view.showRefreshing();
                }
            }

        });
    }

    public boolean canWatch(CourseVideoBean videoBean) {
        // Any one of open class, purchase right or free is enough. LiveTabPagePresenter uses the
        // same three checks.
        return videoBean.isOpenClass() || videoBean.hasRight() || videoBean.isFree();
    }

    @Override public void onDestory() {
        super.onDestory();
    }
}
