/*
 * Plays a course's videos and shows its details, letting the user move through sub-courses and buy
 * the course. onCreate keeps the screen on, builds the detail fragment and selection dialog,
 * starts loading the course group and, if its number is known, its teacher, then registers for bus
 * events. The injected presenter answers through showCourseVideo and showTeacherInfo. Bus events
 * from child views supply the sub-course list, pick or advance a sub-course, open the selection
 * dialog, start payment or trigger a reload after a purchase.
 */
package com.garvavan.edu.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.event.Event;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseHXAttribute;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.core.entity.TeacherInfoBean;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.bean.CourseSelectionBean;
import com.garvavan.edu.entity.EntityHolders.EmptyHolder;
import com.garvavan.edu.entity.EntityHolders.HeaderHolder;
import com.garvavan.edu.entity.EntityHolders.LoadingHolder;
import com.garvavan.edu.entity.EntityHolders.SelectionHolder;
import com.garvavan.edu.entity.EntityHolders.SelectionListHolder;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.course.CourseVideoPresenter;
import com.garvavan.edu.presenter.course.CourseVideoView;
import com.garvavan.edu.ui.course.CourseDetailTabFragment;
import com.garvavan.edu.ui.dialog.CourseSelectionDialog;
import com.garvavan.edu.widge.video.UIHelper;
import com.garvavan.edu.widge.video.VideoPlayEvent;
import com.garvavan.edu.widge.video.VideoPlayerView;
import com.garvavan.ui.widget.StatusBarUtils;
import com.garvavan.ui.widget.StatusContainer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CourseVideoActivity extends DaggerMvpActivity implements View.OnClickListener, CourseVideoView, EasyPermissions.PermissionCallbacks {

    CourseVideoPresenter presenter;

    public UserSession userManager;

    private UserInfo userInfo;

    private CourseData courseData;

    private CourseDetailTabFragment detailFragment;

    private VideoPlayerView videoPlayer;

    private FrameLayout fragmentContainer;
    private StatusContainer statusContainer;

    private CourseSelectionDialog selectionDialog;
    /**
     * courseSelections, selectedCourse and firstSelection are filled only by bus events, so they
     * stay null until the list and a selection have arrived.
     */
    private List<CourseSelectionBean> courseSelections;
    private CourseSelectionBean selectedCourse;
    private CourseSelectionBean firstSelection;
    /**
     * Comes from the intent, or failing that from the first video result.
     */
    private String teacherNo;

    private CourseVideoBean courseVideo;
    /**
     * Starts empty and keeps the last token read in openPayment when no user info is present
     * later.
     */
    private String token = "";

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_course_detail);
        StatusBarUtils.setStatusBar(this, null);
        initViews();
        initCourseData();
        checkPermission();
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        videoPlayer = findViewById(R.id.video_palyer_view);
        fragmentContainer = findViewById(R.id.fl_container);
        statusContainer = findViewById(R.id.status_container);
        // Status codes map to layouts here: 1 empty, 2 server error, 3 network error, 4 loading; 0
        // is set once content is ready.
        statusContainer.setStatusLayout(2, R.layout.layout_server_error);
        statusContainer.setStatusLayout(3, R.layout.layout_net_error);
        statusContainer.setStatusLayout(1, R.layout.layout_empty);
        statusContainer.setStatusLayout(4, R.layout.layout_loading);
    }

    private void loadCourse() {
        // Shows the loading layout, then requests the group video; the teacher is requested here
        // only when its number is already known, otherwise showCourseVideo fetches it.
        statusContainer.setStatus(4);
        presenter.loadCourseVideo(courseData, CourseVideoBean.CourseVideoTypes.CourseGroup);
        // 读取老师信息
        if (!TextUtils.isEmpty(teacherNo)) {
            presenter.loadTeacherInfo(teacherNo);
        }
    }

    protected CourseVideoPresenter getPresenter() {
        return presenter;
    }

    private void initCourseData() {
        detailFragment = new CourseDetailTabFragment();
        // The fragment is added and given the intent's course data before loadCourse runs, so
        // showCourseVideo can hand results to it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, detailFragment)
                .commit();
        courseData = getIntent().getParcelableExtra("course_info");
        teacherNo=getIntent().getStringExtra("teacherNo");
        if (detailFragment != null) {
            detailFragment.setCourseData(courseData);
        }
        // The dialog must exist before loadCourse, since a group result sets its selected index.
        selectionDialog = new CourseSelectionDialog();
        loadCourse();
    }

    @Override
    public void showCourseVideo(CourseVideoBean bean) {
        statusContainer.setStatus(0);
        detailFragment.showCourseVideo(bean);
        // Filling teacherNo from the first result means later results never trigger another
        // teacher request.
        if(TextUtils.isEmpty(teacherNo)){
            teacherNo = bean.teacherNo;
            presenter.loadTeacherInfo(teacherNo);
        }
        // Only group results replace courseVideo and update the dialog's selected index from
        // hasRight; sub-course results update the fragment alone, so payment keeps using the
        // group's ids.
        if (bean.mCourseVideoTypes == CourseVideoBean.CourseVideoTypes.CourseGroup) {
            this.courseVideo = bean;
            CourseHXAttribute hxAttributes = courseVideo.hxAttributes;
            if (hxAttributes != null) {
                selectionDialog.setSelectedIndex(hxAttributes.hasRight);
            }
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent() {
        statusContainer.setStatus(0);
    }

    @Override
    public void showTeacherInfo(TeacherInfoBean bean){
        detailFragment.updateTeacher(bean);
    }

    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public void setFollowed(boolean isFollowed) {
        // A followed state hides the status overlay; otherwise it is shown again.
        statusContainer.setVisibility(isFollowed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSelectedTab(int index) {
        UIHelper.changeOrien(this, index);
    }

    @AfterPermissionGranted(4370)
    public void checkPermission() {
        // Asks for phone-state access only when it is missing, using request code 0x111.
        String[] perms = {Manifest.permission.READ_PHONE_STATE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "播放视频需要手机状态权限", 0x111, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onBackPressed() {
        // Back handling is left entirely to the player; super is not called here.
        videoPlayer.onBackPress();
    }

    /**
     * EventBus picks between the two onChildCourseGot methods by event type; this one stores the
     * full sub-course list, sets the FREE_ICON_SHOW event code when the first entry's payment is
     * 0, and hands the list to the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChildCourseGot(SelectionListHolder selectionListHolder) {
        if (selectionListHolder != null) {
            this.courseSelections = selectionListHolder.getSelections();
            firstSelection = courseSelections.get(0);
            //设置事件代码。
            if (firstSelection != null) {
                if (firstSelection.payment == 0) {
                    presenter.getVideoViewModel().setEventCode(VideoPlayEvent.FREE_ICON_SHOW);
                }
            }
            selectionDialog.setCourseList(courseSelections);
        }
    }


    /**
     * A chosen sub-course is loaded as a subset video from just its course and teacher numbers,
     * after the SCREEN_HIDE event code is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChildCourseGot(SelectionHolder selectionListHolder) {
        if (selectionListHolder != null) {
            selectedCourse = selectionListHolder.getSelection();
            if (selectedCourse != null) {
                //设置事件代码。
                presenter.getVideoViewModel().setEventCode(VideoPlayEvent.SCREEN_HIDE);
                CourseData courseData = new CourseData();
                courseData.setCourseNo(selectedCourse.courseNo);
                courseData.setTeacherNo(selectedCourse.teacherNo);
                presenter.loadCourseVideo(courseData, CourseVideoBean.CourseVideoTypes.CourseSubsetNormal);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyCourse(HeaderHolder entityHolder) {
        openPayment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyCompleted(Event event) {
        // Only events whose code equals Event.MAX_COUNT reload the course, which re-runs the
        // loading state and both requests.
        if (event.code == Event.MAX_COUNT) {
            loadCourse();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubCourseSelect(LoadingHolder entityHolder) {
        // The visibility check keeps a second event from showing the dialog again while it is
        // open.
        if (!selectionDialog.isVisible()) {
            selectionDialog.show(getSupportFragmentManager(), "CourseSelectionDialog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubCourseSelect(EmptyHolder entityHolder) {
        if (selectedCourse == null || courseSelections == null) {
            return;
        }
        // Advances to the next sub-course: with three entries and the current one at index 1,
        // index 2 is loaded; at index 2 nothing happens; if the current entry is not in the list,
        // indexOf gives -1 and index 0 is loaded.
        int indexOf = courseSelections.indexOf(selectedCourse);
        if (indexOf < courseSelections.size() - 1) {
            selectedCourse = courseSelections.get(indexOf + 1);
            if (selectedCourse != null) {
                CourseData courseData = new CourseData();
                courseData.setCourseNo(selectedCourse.courseNo);
                courseData.setTeacherNo(selectedCourse.teacherNo);
                presenter.loadCourseVideo(courseData, CourseVideoBean.CourseVideoTypes.CourseSubsetNormal);
            }
        }
    }

    private void openPayment() {
        userInfo = userManager.getUserInfo();
        if (userInfo != null) {
            token = userInfo.getToken();
        }

        // The ids default to 0 when the group video has no attributes.
        int productId = 0, priceId = 0, groupId = 0;
        CourseHXAttribute hxAttributes = courseVideo.hxAttributes;
        if (hxAttributes != null) {
            productId = hxAttributes.productId;
            priceId = hxAttributes.priceId;
            groupId = hxAttributes.groupId;
        }

        // BuyState receives the ids from the intent's course data, while the link below uses the
        // ids from the loaded video's attributes.
        BuyState.setIds(courseData.getProductId(),courseData.getGroupId(),courseData.getPriceId());

        Navigator.openLink(this, token, productId, priceId, groupId, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so the bus stops delivering
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
