/*
 * Lists open courses in a RecyclerView and lets the user book a live course or cancel a booking.
 * The presenter and user session are field-injected. onCreate registers the activity on the
 * default EventBus, maps status codes to layouts, caches the user info and builds the empty-result
 * footer. Each showCourses call stores the reported type and rebuilds the adapter, choosing one of
 * two multi-type delegate sets from that type. Bus events either force a reload or route a booking
 * tap from the countdown panel into onCourseClicked.
 */
package com.garvavan.edu.ui.opencourse;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.event.Event;
import com.garvavan.daggerarch.activity.DaggerMvpListActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.home.OpenCourseListPresenter;
import com.garvavan.edu.presenter.home.OpenCourseListView;
import com.garvavan.edu.ui.adapter.viewbinder.HistoryCourseViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.LiveCourseViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.OpenCourseHeaderViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.PreviewCourseViewBinder;
import com.garvavan.ui.widget.a.DelegateManager;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.dialog.LoadingDialog;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenCourseActivity extends DaggerMvpListActivity<CourseData, OpenCourseListPresenter> implements OpenCourseListView {

    /**
     * Filled by OpenCourseActivity_MembersInjector; createPresenter returns this field as it is,
     * so it is null if asked for before injection.
     */
    OpenCourseListPresenter presenter;
    /**
     * User session; onCourseClicked rereads it on every tap instead of using the cached userInfo
     * snapshot.
     */
    UserSession repository;
    /*自定义的多布局适配器*/
    HeaderFooterAdapter adapter;
    /**
     * Header binder shared by both adapter variants; it is replaced on each createAdapter call and
     * receives the cached user info and the booking listener.
     */
    PreviewCourseViewBinder headerItem;
    /*用户信息*/
    UserInfo userInfo;
    /*定义课程状态*/
    int status = 2;
    /*RecyclerView加载空数据时展示的页面*/
    private View emptyFootView;
    private LoadingDialog loadingDialog;


    @Override
    protected OpenCourseListPresenter createPresenter() {
        return injectedPresenter();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Runs after the base initialisation, so the toolbar and title ids looked up in initViews
        // come from this list-with-title layout.
        setContentView(R.layout.layout_list_with_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; without the unregister the bus would keep
        // a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        // 注册各状态对应的布局
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);
        // initViews caches the user info through setupPullAndPaging, and createAdapter later
        // passes it to the header binder.
        initViews();
        initEmptyFootView();
    }

    /**
     * 初始化相关控件
     */
    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleView = findViewById(R.id.tv_title);
        toolbar.setNavigationOnClickListener(v -> finish());
        titleView.setText(getString(R.string.title_open_course));
        setupPullAndPaging();
    }

    public void setupPullAndPaging() {
        // Only caches the session's user: createAdapter hands this snapshot to each new header
        // binder, while onCourseClicked reads the session again.
        userInfo = repository.getUserInfo();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    protected OpenCourseListPresenter injectedPresenter() {
        return presenter;
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        // A new binder on each call, so the order listener set in setupAdapter always belongs to
        // the binder inside the current adapter.
        headerItem = new PreviewCourseViewBinder();
        headerItem.setUserInfo(userInfo);
        headerItem.setOrderMode(PreviewCourseViewBinder.DEFAULT_LAYOUT);
        setupAdapter();
        return adapter;
    }


    /**
     * 初始化列表数据
     */
    public void setupAdapter() {
        // status holds the last showCourses type and starts at 2, so an adapter built before any
        // data uses the header variant; only type 1 puts LiveCourseViewBinder first instead of
        // OpenCourseHeaderViewBinder.
        if (status == 1) {
            adapter = new HeaderFooterAdapter<>(new DelegateManager<CourseData>() {
                @Override
                public List<ItemDelegate> createDelegates() {
                    return Arrays.asList(new LiveCourseViewBinder(LiveCourseViewBinder.DEFAULT_STYLE, "edu_app_gkk"), headerItem,
                            new HistoryCourseViewBinder("edu_app_gkk"));
                }

                @Override
                public int getItemViewType(CourseData data) {
                    // In this variant the view type is the raw course status, with no header type.
                    return data.getCourseStatus();
                }
            });
        } else {
            adapter = new HeaderFooterAdapter<>(new DelegateManager<CourseData>() {
                @Override
                public List<ItemDelegate> createDelegates() {
                    return Arrays.asList(new OpenCourseHeaderViewBinder(), headerItem,
                            new HistoryCourseViewBinder("edu_app_gkk"));
                }

                @Override
                public int getItemViewType(CourseData data) {
                    // 889 为头部条目的视图类型
                    return data.isHeader() ? 889 : data.getCourseStatus();
                }
            });
        }
        // Set after the adapter is built. headerItem is the same instance placed in the delegate
        // list, so taps on its booking control reach onCourseClicked.
        headerItem.setOrderListener(new PreviewCourseViewBinder.OrderListener() {
            @Override
            public void onOrder(CourseData data) {
                onCourseClicked(data);
            }
        });

    }

    /**
     * 预约直播课：未登录时跳转登录，已预约时确认是否取消预约
     */
    public void onCourseClicked(CourseData course) {
        // A missing user or an empty token both count as logged out and open the login picker
        // without the finish flag.
        if (repository.getUserInfo() == null || TextUtils.isEmpty(repository.getUserInfo().getToken())) {
            Navigator.openLoginSelect(OpenCourseActivity.this, false);
        } else {
            // getIsBespeak of zero or less means not yet booked, so it books at once; a positive
            // value asks for confirmation before cancelling.
            if (course.getIsBespeak() <= 0) {
                presenter.preOrder(course.getCourseNo(), course.getCurrentDay());
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(OpenCourseActivity.this);
                // The message asks whether to cancel the booking; the negative button only
                // dismisses, and the positive one cancels.
                builder.setMessage("是否取消预约");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The token is read again when the user confirms, so the session's value
                        // at that moment is used, not the one from when the dialog opened.
                        presenter.cancelReservation(repository.getUserInfo().getToken(), course.getCourseNo(), course.getCurrentDay());
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }
    }

    @Override
    protected boolean isPagingEnabled() {
        // Paging is off; the whole list arrives through a single showCourses call.
        return false;
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing())
            loadingDialog.dismiss();
    }

    /**
     * 构建无课程数据时展示的底部缺省视图
     */
    public void initEmptyFootView() {
        // Inflated with no root, so the root's XML layout params are dropped; that is why the
        // inner history_empty layout, not the root, is resized below.
        emptyFootView = LayoutInflater.from(this).inflate(R.layout.history_live_foot, null);
        TextView title = (TextView) emptyFootView.findViewById(R.id.error_title);
        TextView text = (TextView) emptyFootView.findViewById(R.id.error_text);
        title.setText(R.string.history_open_course);
        text.setText(R.string.no_open_course);
        LinearLayout emptyLayout = (LinearLayout) emptyFootView.findViewById(R.id.history_empty);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        ViewGroup.LayoutParams layout = emptyLayout.getLayoutParams();
        // The empty block takes the full display width and half its height; a 1080x1920 display
        // gives 1080x960.
        layout.width = wm.getDefaultDisplay().getWidth();
        layout.height = wm.getDefaultDisplay().getHeight() / 2;
        emptyLayout.setLayoutParams(layout);
    }

    @Override
    public void hideLoading() {
        adapter.clear();
        adapter.setFooterVisible(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCourses(final int type, final List<CourseData> listData, boolean hasData) {
        // Stored before createAdapter, because setupAdapter picks the delegate set from status.
        status = type;
        // The old adapter is cleared and then replaced by a new one, with a new header binder,
        // built for the current status.
        adapter.clear();
        adapter = createAdapter();
        adapter.setItems(listData);
        // Without data the footer shows the empty message sized in initEmptyFootView; with data
        // the fresh adapter has no footer view set.
        if (!hasData) {
            adapter.setFooterView(emptyFootView);
        }
        adapter.notifyDataSetChanged();
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        // Both the adapter and the layout manager are replaced on every call.
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setLayoutManager(layoutManager);
    }


    @Override
    public void onStatusInflated(View status, int type) {
        super.onStatusInflated(status, type);
        // Only some status layouts contain a refresh button; where it exists, it calls onRefresh.
        View retryBtn = status.findViewById(R.id.btn_refresh);
        if (retryBtn != null) {
            retryBtn.setOnClickListener(view -> onRefresh());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Event.EventCode event) {
        // Both codes trigger the same forced reload through requestData(true).
        if (event.getValue() == Event.STATE_SECOND) {
            presenter.requestData(true);
        } else if (event.getValue() == Event.MIN_COUNT) {
            presenter.requestData(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Event event) {
        // STATE_THIRD carries the CourseData posted by the countdown panel's booking button, so
        // booking from the header follows the same login and cancel path.
        if (event.code == Event.STATE_THIRD) {
            onCourseClicked((CourseData) event.getData());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
