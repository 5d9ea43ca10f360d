/*
 * Sets up a course room screen. It reads a CourseData extra, hands it to the injected
 * GTLiveRoomPresenter, and renders what the presenter sends back through the GTLiveRoomView
 * callbacks: the title, the teacher card and the live badge. initView builds the layout and
 * attaches a LiveTabPageFragment under the "liveTab" tag. onCreate registers with the default
 * EventBus so a STATE_SECOND event can reload the course, and onDestroy unregisters.
 */
package com.garvavan.edu.live.ui.gtlive;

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
import com.garvavan.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "compo_live")
public class GTLiveRoomActivity extends DaggerMvpActivity implements GTLiveRoomView {

    /**
     * Assigned by GTLiveRoomActivityInjector. Both createPresenter and onCreate read it directly,
     * so injection has to run before either of them.
     */
    GTLiveRoomPresenter presenter;

    private LiveTabPageFragment liveTabFragment;
    private TextView titleView;
    private SimpleDraweeView teacherAvatar;//讲师头像
    private SimpleDraweeView liveImage;
    private TextView teachAreaTitle;
    private TextView teachDesc;

    /**
     * Holds the Parcelable passed under the "courseData" key. showTeacher later writes the teacher
     * number into this same object.
     */
    private CourseData courseData;


    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is required: loadCourse reads its room type straight away, with no null check
        // in between.
        courseData = getIntent().getParcelableExtra("courseData");
        // Registration here is paired with unregistration in onDestroy, so the Event subscriber
        // receives posts only while the activity exists.
        EventBus.getDefault().register(this);
        presenter.loadCourse(courseData);
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_gt_live_room);
        // The back arrow simply finishes the activity.
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        titleView = findViewById(R.id.tv_title);
        teacherAvatar = findViewById(R.id.draweeview_teacher);
        liveImage = findViewById(R.id.draweeview_live);
        teachAreaTitle = findViewById(R.id.tv_teach_area_title);
        teachDesc = findViewById(R.id.tv_teach_desc);
        initTabFragment();

        findViewById(R.id.rl_teacher).setOnClickListener(view -> presenter.showTeacherDetail());

    }

    /**
     * Reuses the fragment the FragmentManager already holds under "liveTab", for example one
     * restored after recreation, and builds a new one from courseData only when none is found. The
     * isAdded check prevents a second replace from adding a duplicate.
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

    protected GTLiveRoomPresenter getPresenter() {
        return presenter;
    }

    /**
     * The presenter passes true when the course room type is 0. True shows the animated live
     * badge; false sets it to GONE so it takes no layout space.
     */
    @Override
    public void showLive(boolean live) {
        if (live) {
            liveImage.setVisibility(View.VISIBLE);
            ImageLoader.loadResourceImage(liveImage, R.drawable.ic_gif_live, null);
        }else {
            liveImage.setVisibility(View.GONE);
        }

    }

    @Override
    public void showTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Stores the teacher number in courseData before filling the card, so later requests built
     * from this object carry it. The card shows the name followed by a fixed suffix, the short
     * introduction, and the head photo loaded into the avatar.
     */
    @Override
    public void showTeacher(TeacherDetailBean bean) {
        courseData.setTeacherNo(bean.getTeacherNo());
        teachAreaTitle.setText(bean.getName() + "老师专区" + ">>");
        teachDesc.setText(bean.getShortIntroduction());
        ImageLoader.loadImage(teacherAvatar, bean.getHeadPhoto(), null);

    }

    /**
     * EventBus delivers this on the main thread. Only a code equal to Event.STATE_SECOND
     * re-requests the course; every other code is ignored.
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
