/*
 * Shows a course list without paging under a fixed title, with live, preview and history rows
 * picked by each course's status and, once loading stops, a footer sized to half the screen. The
 * base list activity calls createAdapter and uses the returned adapter, which is also stored here
 * so the view callbacks can change its footer. A loading dialog opens in initContentView and
 * closes in showEmpty. A STATE_SECOND event on the default EventBus reloads the list, with the
 * registration held from onCreate to onDestroy.
 */
package com.garvavan.edu.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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
import com.garvavan.edu.presenter.home.CourseListView;
import com.garvavan.edu.presenter.home.GTListPresenter;
import com.garvavan.edu.ui.adapter.viewbinder.HistoryCourseViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.LiveCourseViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.PreviewCourseViewBinder;
import com.garvavan.ui.widget.a.DelegateManager;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.dialog.LoadingDialog;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GTLiveActivity extends DaggerMvpListActivity<CourseData, GTListPresenter> implements CourseListView {

    @Inject
    GTListPresenter presenter;
    @Inject
    UserSession dataManager;
    /**
     * Set in createAdapter; setLoadingVisible and hideLoading assume it already exists.
     */
    HeaderFooterAdapter adapter;
    View footerView;

    private LoadingDialog loadingDialog;



    @Override protected GTListPresenter createPresenter() {
        return obtainPresenter();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Runs before setContentView, so the loading dialog opens before this screen's layout is
        // in place.
        showContent();
        setContentView(R.layout.layout_list_with_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Undone in onDestroy; otherwise the bus would keep the finished activity and still call
        // Event.
        EventBus.getDefault().register(this);
        // Status code 1 maps to the empty layout, 2 to server error, 3 to network error and 4 to
        // loading; onStatusInflated wires the retry button.
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        titleView.setText(this.getString(R.string.title_gt_live));
    }

    protected GTListPresenter obtainPresenter() {
        return presenter;
    }

    // 设置适配器
    @Override protected HeaderFooterAdapter createAdapter() {
        new PreviewCourseViewBinder();
        adapter = new HeaderFooterAdapter<>(new DelegateManager<CourseData>() {
            @Override public List<ItemDelegate> createDelegates() {
                // The live and history binders receive the same "edu_app_twb" string, and the live
                // binder also takes the default style.
                return Arrays.asList(
                        new LiveCourseViewBinder(LiveCourseViewBinder.DEFAULT_STYLE,"edu_app_twb"),
                        new PreviewCourseViewBinder(),
                        new HistoryCourseViewBinder("edu_app_twb")
                );
            }

            @Override public int getItemViewType(CourseData item) {
                // The course status number serves as the view type that selects one of the three
                // binders.
                return item.getCourseStatus();
            }
        });
        return adapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Event.EventCode event) {
        if (event.getValue() == Event.STATE_SECOND) {
            // Other event codes are ignored; the reload goes straight to the injected presenter.
            presenter.requestData(true);
        }
    }

    @Override
    public void showContent() {
        LoadingDialog.dismissLoading();
        // Closes any current loading dialog through the static helper, then opens a new one and
        // keeps it for showEmpty.
        loadingDialog = LoadingDialog.showLoading(this, "加载中，请稍候");
    }

    @Override public void showEmpty() {

        // Acts only on a dialog that exists and is showing, so repeated calls are harmless.
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog()
                .isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override public void setLoadingVisible(boolean visible) {
        // A new footer is inflated on every call; it only replaces the adapter footer when visible
        // is false.
        initEmptyFootView();
        if (!visible) {
            adapter.setFooterView(footerView);
        }
        adapter.notifyDataSetChanged();
    }

    @Override public void hideLoading() {
        // Loading has ended, so the footer is hidden before the list is
        // refreshed.
        adapter.setFooterVisible(false);
        adapter.notifyDataSetChanged();
    }

    // Footer for an empty history, as wide as the screen and half as high
    public void initEmptyFootView() {
        footerView = LayoutInflater.from(this).inflate(R.layout.history_live_foot,null);
        LinearLayout linearLayout = (LinearLayout) footerView.findViewById(R.id.history_empty);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        ViewGroup.LayoutParams para;
        para= linearLayout.getLayoutParams();
        para.width = wm.getDefaultDisplay().getWidth();
        // For example, a 720 by 1280 pixel display gives a block 720 wide and 640 high, with
        // integer division dropping any half pixel.
        para.height = wm.getDefaultDisplay().getHeight()/2;
        linearLayout.setLayoutParams(para);

    }

    @Override public void onStatusInflated(View retryView, int status) {
        super.onStatusInflated(retryView, status);
        View retry = retryView.findViewById(R.id.btn_refresh);
        // Status layouts without a btn_refresh view get no retry action.
        if (retry != null) {
            retry.setOnClickListener(v -> onRefresh());
        }
    }
    @Override protected boolean isPagingEnabled() {
        return false;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
