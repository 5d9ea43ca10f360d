/*
 * Lists courses in an area with a fixed title, a swiping news banner as the list header and, when
 * loading stops, a footer sized to half the screen. createAdapter builds the adapter with live,
 * preview and history row binders selected by course status. onRecyclerViewReady then inflates the
 * banner and sets it as the header, and showBanner fills it once the presenter supplies news. The
 * activity also listens on the default EventBus and reloads the list when a STATE_SECOND event
 * arrives; it registers in onCreate and unregisters in onDestroy. Paging is off, and the presenter
 * drives the header, the footer and the loading dialog through the view callbacks.
 */
package com.garvavan.edu.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.event.Event;
import com.garvavan.daggerarch.activity.DaggerMvpListActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.home.ExpAreaListPresenter;
import com.garvavan.edu.presenter.home.HomeCourseListView;
import com.garvavan.edu.ui.adapter.viewbinder.HistoryCourseViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.LiveCourseViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.PreviewCourseViewBinder;
import com.garvavan.edu.widge.BannerHolder;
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

/**
 * 体验专区
 */

public class ExpAreaActivity extends DaggerMvpListActivity<CourseData, ExpAreaListPresenter> implements HomeCourseListView {

    @Inject
    ExpAreaListPresenter presenter;
    @Inject
    UserSession coreService;
    View footerView;

    private ConvenientBanner<NewsBean> bannerView;
    /**
     * The same instance that createAdapter hands to the base class, kept here so the view
     * callbacks can change its header and footer.
     */
    private HeaderFooterAdapter adapter;
    /**
     * The last dialog returned by LoadingDialog.showLoading; showEmpty dismisses it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected ExpAreaListPresenter createPresenter() {
        return obtainPresenter();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.layout_list_with_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The matching unregister is in onDestroy; without it the bus would keep a reference to
        // the finished activity and keep calling Event.
        EventBus.getDefault().register(this);
        // The same status code to layout mapping as the article list: 1 empty, 2 server error, 3
        // network error, 4 loading.
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);
        initToolbar();
    }

    private void initToolbar() {
        // initToolbar opens the loading dialog first, so it shows as soon as the screen is created
        // and stays until a later showContent or showEmpty closes it.
        showContent();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        titleView.setText(this.getString(R.string.title_exp_area));
    }

    protected void setupRecyclerView() {
        // Marks the pull-to-refresh layout as holding a horizontally scrolling child, which here
        // is the banner header.
        getPtrLayout().setHasHorizonScrollChild(true);
    }

    protected ExpAreaListPresenter obtainPresenter() {
        return presenter;
    }

    @Override protected HeaderFooterAdapter createAdapter() {
        PreviewCourseViewBinder viewDelegate = new PreviewCourseViewBinder();
        // adapter must exist before addBannerHeader runs, because the banner header is set on it.
        adapter = new HeaderFooterAdapter<>(new DelegateManager<CourseData>() {
            @Override public List<ItemDelegate> createDelegates() {
                return Arrays.asList(
                        new LiveCourseViewBinder(),
                        viewDelegate,
                        new HistoryCourseViewBinder("edu_app_tyq")
                );
            }

            // The course status number is the view type, and the delegate list resolves it to one
            // of the three binders.
            @Override public int getItemViewType(CourseData item) {
                return item.getCourseStatus();
            }
        });
        return adapter;
    }

    @Override protected void onRecyclerViewReady(RecyclerView recyclerView) {
        super.onRecyclerViewReady(recyclerView);
        setupRecyclerView();
        bannerView =
                (ConvenientBanner<NewsBean>) LayoutInflater.from(this)
                        .inflate(R.layout.layout_exp_banner, getRecyclerView(), false);
        // Depends on the adapter that createAdapter already built. The banner is attached as the
        // header here but stays empty until showBanner runs.
        adapter.setHeaderView(bannerView);
    }

    @Override protected boolean isPagingEnabled() {
        return false;
    }

    @Override public void showBanner(final List<NewsBean> news) {
        // Each page is drawn by a fresh BannerHolder from the factory, bound to the matching
        // NewsBean.
        bannerView.setPages(() -> new BannerHolder(), news);
        bannerView.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int position) {
                // position is the page index and picks the NewsBean from the same list that filled
                // the pages.
                onBannerClick(news, position);
            }
        });

        // A single banner neither turns nor pages, it only reacts to clicks
        if (news.size() == 1) {
            bannerView.stopTurning();
            bannerView.setManualPageable(false);
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    onBannerClick(news, 0);
                }
            });
        } else {
            // With two or more pages the banner moves on every 2500 ms, that is every 2.5 seconds,
            // and the user can also swipe it.
            bannerView.startTurning(2500L);
            bannerView.setManualPageable(true);
        }
    }

    public void onBannerClick(List<NewsBean> news, int position) {
        // Opens the chosen article, then sends a tracking event with its id and its attribute url
        // as properties.
        Navigator.openNews(news.get(position),this);
        SensorsTracker.trackEvent(EventProperty.TY_BannerId.getSensorEvent(), SensorsTracker
                .buildProperties(TrackProperty.of(EventProperty.TY_BannerId, news.get(position).
                                id),
                        TrackProperty.of(EventProperty.TY_BannerLink, news.get(position).attribute.url)));
    }

    @Override
    public void showContent() {
        // Closes the current loading dialog through the static helper, then opens a new one with a
        // fixed waiting message and keeps it in loadingDialog.
        LoadingDialog.dismissLoading();
        loadingDialog = LoadingDialog.showLoading(this, "加载中，请稍候");
    }

    @Override public void showEmpty() {

        // Dismisses only a dialog that exists and is showing, so a second call, or a call before
        // showContent, does nothing.
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog()
                .isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override public void setLoadingVisible(boolean visible) {
        // A new footer is inflated on every call but only replaces the adapter footer when visible
        // is false; the list is refreshed in both cases.
        initEmptyFootView();
        if (!visible) {
            adapter.setFooterView(footerView);
        }
        adapter.notifyDataSetChanged();
    }

    // Footer for an empty history, as wide as the screen and half as high
    public void initEmptyFootView() {
        // With no parent the root's own layout params are dropped, but history_empty keeps the
        // params it has inside the layout, and those are resized below.
        footerView = LayoutInflater.from(this).inflate(R.layout.history_live_foot,null);
        LinearLayout linearLayout = (LinearLayout) footerView.findViewById(R.id.history_empty);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        ViewGroup.LayoutParams para;
        para= linearLayout.getLayoutParams();
        para.width = wm.getDefaultDisplay().getWidth();
        // For example, a 1080 by 1920 pixel display gives a block 1080 wide and 960 high; integer
        // division rounds odd heights down.
        para.height = wm.getDefaultDisplay().getHeight()/2;
        linearLayout.setLayoutParams(para);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Event.EventCode event) {
        // Other event codes are ignored, and the reload goes straight to the injected presenter.
        if (event.getValue() == Event.STATE_SECOND) {
            presenter.requestData(true);
        }
    }

    @Override public void showError() {
        // An error shows the banner header, while hideHeaderAndFooter hides it and drops the footer.
        adapter.setHeaderVisible(true);
        adapter.notifyDataSetChanged();
    }

    @Override public void hideLoading() {
        adapter.setFooterVisible(false);
        adapter.notifyDataSetChanged();
    }

    @Override public void hideHeaderAndFooter() {
        adapter.setHeaderVisible(false);
        adapter.setFooterVisible(false);
        adapter.notifyDataSetChanged();
    }

    @Override public void onStatusInflated(View retryView, int status) {
        super.onStatusInflated(retryView, status);
        // Any status layout hides the footer first, then wires its retry button if it has one.
        adapter.setFooterVisible(false);
        adapter.notifyDataSetChanged();
        View retry = retryView.findViewById(R.id.btn_refresh);
        if (retry != null) {
            retry.setOnClickListener(v -> onRefresh());
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
