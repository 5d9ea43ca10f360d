/*
 * Runs the playback version of the course room. It sets the incoming CourseData to room type 1,
 * hands it to PlayBackLiveRoomPresenter, and responds to presenter callbacks: it fills the teacher
 * card, toggles the tab area and passes playback state to RoomStateHelper. Back presses go to the
 * PlayBackPlayerView in the layout. As in the live room, a STATE_SECOND EventBus event reloads the
 * course, and the subscription lasts from onCreate to onDestroy.
 */
package com.garvavan.edu.live.ui.playback;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.event.Event;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.common.annotation.Route;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.edu.live.R;
import com.garvavan.edu.live.ui.LiveTabPageFragment;
import com.garvavan.edu.live.widget.RoomStateHelper;
import com.garvavan.edu.live.widget.playerview.PlayBackPlayerView;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.TitleBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "compo_live")
public class PlayBackLiveRoomActivity extends DaggerMvpActivity implements PlayBackLiveRoomView {

    /**
     * Assigned by PlayBackLiveRoomActivityInjector; createPresenter and onCreate read it directly.
     */
    PlayBackLiveRoomPresenter presenter;

    private LiveTabPageFragment liveTabFragment;
    /**
     * The container of the tab fragment. It is hidden while the presenter reports live as true.
     */
    private View tabContainer;
    private SimpleDraweeView teacherAvatar;//讲师头像
    private TextView teachAreaTitle;
    private TextView teachDesc;
    private PlayBackPlayerView playerView;

    private CourseData courseData;


    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseData = getIntent().getParcelableExtra("courseData");
        // Forces room type 1 onto the parcel before the presenter stores it in LiveViewModel,
        // whatever value the sender put there.
        courseData.setRoomType(1);
        // Paired with unregistration in onDestroy.
        EventBus.getDefault().register(this);

        presenter.loadCourse(courseData);
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_playback_room);
        TitleBarHelper.init(this, null);
        initTabFragment();
        tabContainer = findViewById(R.id.fl_tabpage);
        playerView = findViewById(R.id.player_view);
        teacherAvatar = findViewById(R.id.draweeview_teacher);
        teachAreaTitle = findViewById(R.id.tv_teach_area_title);
        teachDesc = findViewById(R.id.tv_teach_desc);
        findViewById(R.id.rl_teacher).setOnClickListener(view -> presenter.showTeacherDetail());
    }

    /**
     * Reuses a fragment already held under "liveTab" and creates one from courseData only if none
     * is found. The isAdded check avoids attaching it twice.
     */
    private void initTabFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("liveTab");
        if (fragment != null) {
            liveTabFragment = (LiveTabPageFragment) fragment;
        }else {
            liveTabFragment = LiveTabPageFragment.newInstance(courseData);
        }
        if (!liveTabFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_tabpage, liveTabFragment, "liveTab").commit();
        }
    }

    protected PlayBackLiveRoomPresenter getPresenter() {
        return presenter;
    }

    /**
     * Called with true on play action 1 and with false on action 2. True hides the tab container
     * and false shows it; RoomStateHelper receives the same flag.
     */
    @Override
    public void showLive(boolean live) {
        tabContainer.setVisibility(live ? View.GONE : View.VISIBLE);
        RoomStateHelper.update(this, live);
    }

    @Override
    public void showTeacher(TeacherDetailBean bean) {
        courseData.setTeacherNo(bean.getTeacherNo());
        teachAreaTitle.setText(bean.getName() + "老师专区" + ">>");
        teachDesc.setText(bean.getShortIntroduction());
        ImageLoader.loadImage(teacherAvatar, bean.getHeadPhoto(), null);
    }

    /**
     * Receives 1 on play action 1 and 0 on action 2, and passes the value unchanged to
     * RoomStateHelper.
     */
    @Override
    public void setPlaybackState(int state) {
        RoomStateHelper.updateState(this, state);
    }

    /**
     * Called on play action -1 to close the screen.
     */
    @Override
    public void finishPage() {
        finish();
    }

    /**
     * The default back handling is not called here. The press goes only to the player view, so
     * leaving the screen depends on the player view or on finishPage.
     */
    @Override
    public void onBackPressed() {
        playerView.handleBackPressed();
    }

    /**
     * Delivered on the main thread. Only Event.STATE_SECOND re-requests the course.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Event.EventCode code) {
        if (code.getValue() == Event.STATE_SECOND) {
            presenter.reloadCourse();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
