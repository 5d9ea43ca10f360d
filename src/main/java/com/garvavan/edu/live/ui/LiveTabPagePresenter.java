/*
 * Feeds LiveTabPageFragment from LiveViewModel and handles the purchase bar's clicks. Each video
 * bean sets the first tab's title and decides whether the price bar shows, and each course change
 * sends the pager back to the first tab. From onCreate until onDestory it is registered on the
 * default EventBus, where a MAX_COUNT event becomes a RoomEvent(10) on the view model.
 */
package com.garvavan.edu.live.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.text.TextUtils;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.event.Event;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.basecompo.Navigator;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.live.entity.LiveViewModel;
import com.garvavan.edu.live.entity.RoomEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveTabPagePresenter extends BasePresenter<PlayListView> {

    Storage lessonRepository;
    UserSession userManager;

    @Override public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        LiveViewModel viewModel = getViewModel(LiveViewModel.class);
        // Without a view model no observers are registered, so the tab page is left as it was
        // built.
        if (viewModel != null) {
            viewModel.videoData.observe(getLifecycleOwner(), (CourseVideoBean bean) -> {
                // Course type 4 or a watchable bean keeps the interaction title. Any other case
                // turns the first tab into the intro tab.
                if ((viewModel.getCourseType() == 4) || canWatch(bean)) {
                    view.showRefreshing();
                } else {
                    view.showEmpty();
                }

                // If the course is not watchable, the bar shows its price and lesson count, and a
                // group id above 0 marks it as a package. If it is watchable, the bar is hidden.
                if (!canWatch(bean)) {
                    view.showLessons("" + bean.price, bean.sonCourseNum, bean.getGroupId() > 0);
                } else {
                    view.showNoMore();
                }

            });

            viewModel.courseData.observe(getLifecycleOwner(), new Observer<CourseData>() {
                @Override public void onChanged(CourseData courseData) {
                    view.showError();
                }
            });
        }
    }

    private boolean canWatch(CourseVideoBean videoBean) {
        return videoBean.isOpenClass() || videoBean.hasRight() || videoBean.isFree();
    }

    public void onBuyClick() {
        Activity activity = getActivity();
        if (activity != null) {
            UserInfo userInfo = userManager.getUserInfo();
            String token = userInfo != null ? userInfo.getToken():null;
            // No user info or an empty token opens the login screen. A purchase only opens when
            // there is both a token and a loaded course.
            if (TextUtils.isEmpty(token)){
                Navigator.openLoginSelect(activity);
            }else {
                LiveViewModel viewModel = getViewModel(LiveViewModel.class);
                CourseData courseData = viewModel.getCourseData();
                if (courseData != null) {
                    Navigator.buyCourse(activity, token, courseData);
                }
            }
        }
    }

    public void onConsultClick() {
        Activity activity = getActivity();
        if (activity != null) {
            // The result of getUserInfo is passed on as it is, whether or not a user is logged in.
            Navigator.openUserInfo(activity, userManager.getUserInfo());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN) public void Event(Event event) {
        // Only MAX_COUNT is handled, and other codes are ignored.
        if (event.code == Event.MAX_COUNT) {
            getViewModel(LiveViewModel.class).setEventData(new RoomEvent(10));
        }
    }

    @Override public void onDestory() {
        // Pairs with register in onCreate. Without it the default bus would keep holding this
        // presenter.
        EventBus.getDefault().unregister(this);
        super.onDestory();
    }
}
