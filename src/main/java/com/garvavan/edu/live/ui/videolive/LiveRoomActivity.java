/*
 * Runs the live course room screen. It reads the course from the launching intent, passes it to
 * the injected presenter to load, and shows a player view above a tab page fragment and a teacher
 * header. The presenter calls back through LiveRoomView to fill in the teacher, hide or show the
 * tab page with full screen, switch orientation and close. The activity is on the default EventBus
 * from onCreate to onDestroy, and a STATE_SECOND event code makes the presenter fetch the course
 * again. Back presses go to the player view, and the screen finishes only through close().
 */
package com.garvavan.edu.live.ui.videolive;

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
import com.garvavan.edu.live.widget.ScreenHelper;
import com.garvavan.edu.live.widget.playerview.LivePlayerView;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.WindowHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "compo_live")
public class LiveRoomActivity extends DaggerMvpActivity implements LiveRoomView {

    private LiveTabPageFragment tabFragment;
    private CourseData courseData;
    private LivePlayerView playerView;
    private View tabPageView;
    private SimpleDraweeView teacherAvatar;
    private TextView teacherNameView;
    private TextView teacherDescView;

    public LiveRoomActivity() {
    }

    /**
     * LiveRoomActivity_MembersInjector sets this field directly, which works because it is
     * package-private. onCreate and createPresenter both use it, so injection has to happen before
     * them.
     */
    LiveRoomPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        // Returns the injected presenter rather than building a new one.
        return getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry a parcelable "courseData" extra. Its room type is forced
        // to 0 before the presenter sees it.
        courseData = getIntent().getParcelableExtra("courseData");
        courseData.setRoomType(0);
        EventBus.getDefault().register(this);
        // loadCourse stores the course in LiveViewModel and starts fetching teacher, room and
        // video data.
        presenter.loadCourse(courseData);
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_live_room);
        WindowHelper.setup(this, null);
        playerView = findViewById(R.id.player_view);
        // initTabPage needs the fl_tabpage container from the layout set above.
        initTabPage();
        tabPageView = findViewById(R.id.fl_tabpage);
        teacherAvatar = findViewById(R.id.draweeview_teacher);
        teacherNameView = findViewById(R.id.tv_teach_area_title);
        teacherDescView = findViewById(R.id.tv_teach_desc);
        findViewById(R.id.rl_teacher).setOnClickListener(view -> presenter.openTeacherPage());
    }

    private void initTabPage() {
        // The tab fragment is looked up by its "liveTab" tag first, so a fragment the manager has
        // restored is reused rather than a second copy being created.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("liveTab");
        if(fragment!=null) {
            tabFragment = (LiveTabPageFragment) fragment;
        }else{
            tabFragment = LiveTabPageFragment.newInstance(courseData);
        }
        // The transaction runs only when the fragment is not added yet.
        if(!tabFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_tabpage,tabFragment, "liveTab").commit();
        }
    }

    protected LiveRoomPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showTeacher(TeacherDetailBean teacherDetail) {
        // The teacher number is copied onto the course object, so later fetches built from this
        // object include it in their request.
        courseData.setTeacherNo(teacherDetail.getTeacherNo());
        // The name is shown with a fixed suffix, and the short introduction goes underneath.
        teacherNameView.setText(teacherDetail.getName() + "老师专区>>");
        teacherDescView.setText(teacherDetail.getShortIntroduction());
        ImageLoader.loadImage(teacherAvatar, teacherDetail.getHeadPhoto(), null);
    }

    @Override
    public void setTabPageHidden(boolean hidden){
        // The presenter passes true for play action 1 and false for play action 2. Hiding the tabs
        // and entering full screen always happen together.
        tabPageView.setVisibility(hidden?View.GONE:View.VISIBLE);
        ScreenHelper.setFullScreen(this,hidden);
    }

    @Override
    public void setScreenMode(int type) {
        ScreenHelper.setScreenMode(this,type);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not finish the activity by itself.
        playerView.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Event.EventCode eventCode) {
        if (eventCode.getValue() == Event.STATE_SECOND) {
            presenter.reloadCourse();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
