/*
 * Builds the home screen as a pull-to-refresh RecyclerView with a header view and a footer, fed
 * with HomeData items by the injected HomePresenter through the HomeView callbacks. A top bar
 * overlays the list, and updateTopBar runs once after the first layout and again on every scroll.
 * It hides the bar while the list rests at its top; otherwise it fades the bar in relative to the
 * header search box's first measured screen position and swaps in a compact search bar with a
 * circular reveal once that box passes beneath the bar. The fragment is on the EventBus default
 * bus from onCreateView to onDestroyView and updates the new-message dot on the main thread.
 */
package com.garvavan.edu.ui.home;

import android.animation.Animator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorEvent;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.values.TrackingValues;
import com.garvavan.edu.common.log.LogUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.home.HomePresenter;
import com.garvavan.edu.presenter.home.HomeView;
import com.garvavan.edu.ui.adapter.viewbinder.home.AdsViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.home.OpinionPlaceholderViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.home.OpinionViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.home.RankPlaceholderViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.home.RankViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.home.SelectionsPlaceholderViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.home.SelectionsViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.home.TeacherAreaViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.home.TeachAreaViewBinder;
import com.garvavan.edu.utils.NetworkUtils;
import com.garvavan.ui.widget.a.DelegateManager;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.ptr.PtrExFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends DaggerMvpFragment implements HomeView {

    private PtrExFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    private HomeListHeaderView headerView;
    private View footerView;
    private HeaderFooterAdapter<HomeData> adapter;
    private View topBar;
    private View searchBarAnchor;
    private View searchBar;
    private TextView searchText;
    /**
     * Screen y of the header search box, captured once after the first global layout and used as
     * the reference point for the top bar's fade.
     */
    private int searchAnchorTop;
    private TextView telephoneText;
    /**
     * Remembers whether the compact search bar was last shown, so the show and hide animations run
     * only when the state actually changes.
     */
    private boolean searchBarVisible;
    private View leftIcon;
    private View appNameIcon;
    private ImageView messagePointView;

    @Inject
    HomePresenter presenter;

    @Inject
    Storage preferences;

    @Inject
    UserSession config;

    @Override
    protected BasePresenter createPresenter() {
        // getPresenter also hands the current activity to the presenter before returning it.
        return getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_home, container, false);
        // Registration here is paired with unregister in onDestroyView; it happens before
        // initViews, which is why onMessagePush null-checks its view.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initViews(inflater, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    private void initViews(LayoutInflater inflater, View view) {
        refreshLayout = (PtrExFrameLayout) view.findViewById(R.id.ptr_layout);
        refreshLayout.setHasHorizonScrollChild(true);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        headerView = new HomeListHeaderView(getActivity());
        headerView.setCtx(this);
        topBar = view.findViewById(R.id.topbar);
        searchBar = view.findViewById(R.id.ll_search_bar);
        searchText = (TextView) view.findViewById(R.id.tv_search);
        // Falls back to the search_tips string until showToast stores a hint under the same key; a
        // stored hint appears only on the next initViews.
        searchText.setText(preferences.getString("key_search_tool_tips", getString(R.string.search_tips)));
        searchBar.setOnClickListener(v -> {
            SensorsTracker.trackWithoutProperties(SensorEvent.HomeSearch);
            Navigator.openCourseSearch(requireContext());
            SensorsTracker.trackEvent(EventProperty.EnterSearchPageSource.getSensorEvent(),
                    SensorsTracker.buildProperties(TrackProperty.of(EventProperty.EnterSearchPageSource, "home")));
        });
        leftIcon = view.findViewById(R.id.drawee_icon_left);
        appNameIcon = view.findViewById(R.id.ic_appname);
        // The anchor lives inside the header view rather than the fragment layout, so it scrolls
        // with the list while the top bar stays fixed.
        searchBarAnchor = headerView.findViewById(R.id.ll_search);
        // Inflated against recyclerView for its layout params but not attached; setupAdapter later
        // hands it to the adapter as the footer.
        footerView = inflater.inflate(R.layout.layout_home_footer, recyclerView, false);
        telephoneText = (TextView) footerView.findViewById(R.id.tele_phone);
        TextView serviceText = (TextView) view.findViewById(R.id.tv_cs);
        RelativeLayout csLayout = (RelativeLayout) view.findViewById(R.id.rl_customer);
        csLayout.setOnClickListener(v -> {
            SensorsTracker.trackWithoutProperties(SensorEvent.HomeIm);
            Navigator.openOnlineService(getActivity(), config.getUserInfo());
        });
        messagePointView = (ImageView) view.findViewById(R.id.iv_message_point);
        // Only the presence of the key is checked, not its stored value; later changes arrive
        // through onMessagePush.
        messagePointView.setVisibility(preferences.contains("key_new_message") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pull delegates to presenter.refresh, and the presenter answers through showItems or
        // showEmpty, both of which call refreshComplete to end the refresh.
        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.refresh();
            }
        });
        setupAdapter();
        // The listener removes itself after its first call, so searchAnchorTop keeps the position
        // from the first layout pass only.
        searchBarAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] position = new int[2];
                searchBarAnchor.getLocationOnScreen(position);
                searchAnchorTop = position[1];
                searchBarAnchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll-driven updates animate the search bar, unlike the initial call below.
                updateTopBar(recyclerView, true);
            }
        });
        searchBarAnchor.setOnClickListener(v -> {
            SensorsTracker.trackWithoutProperties(SensorEvent.HomeSearch);
            Navigator.openCourseSearch(getActivity());
        });
        bindFooterActions();
        // Posted so it runs after the list has laid out its children; passing false makes the
        // search bar snap to its state without animating.
        recyclerView.post(() -> updateTopBar(recyclerView, false));
    }

    public void updateTopBar(RecyclerView recyclerView, boolean canAni) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The bar is hidden when the list has no children or when the first item sits at position
        // 0 with its top edge not scrolled above the list.
        if (recyclerView.getChildCount() == 0 ||
                (manager.findFirstVisibleItemPosition() == 0 && recyclerView.getChildAt(0).getTop() >= 0)
                ) {
            LogUtils.error("home", "gone");
            topBar.setVisibility(View.GONE);
            return;
        }
        int[] position = new int[2];
        searchBarAnchor.getLocationOnScreen(position);
        topBar.setVisibility(View.VISIBLE);
        // fade the top bar in as the header's search box scrolls up under it
        int topHeight = topBar.getLayoutParams().height;
        int actualDiff = position[1] - topHeight;
        int diff = searchAnchorTop - topHeight;
        // Example: topHeight 100 and searchAnchorTop 400 give diff 300; with the anchor now at y
        // 250, actualDiff is 150 and alpha is 0.5, at y 400 it is 0, and at y 100 it is 1.
        float alpha = 1 - (actualDiff * 1.0f / diff);
        topBar.setAlpha(alpha);
        // Once the anchor's bottom edge reaches the top bar's bottom, the compact search bar and
        // left icon replace the app name.
        if (position[1] + searchBarAnchor.getHeight() <= topBar.getBottom()) {
            leftIcon.setVisibility(View.VISIBLE);
            appNameIcon.setVisibility(View.GONE);
            if (!searchBarVisible) {
                searchBarVisible = true;
                showSearchBar(canAni);
            }
        } else {
            leftIcon.setVisibility(View.INVISIBLE);
            appNameIcon.setVisibility(View.VISIBLE);
            if (searchBarVisible) {
                searchBarVisible = false;
                hideSearchBar(canAni);
            }
        }
    }

    private void hideSearchBar(boolean canAni) {
        if (!canAni) {
            searchBar.setVisibility(View.INVISIBLE);
            return;
        }
        // The reveal shrinks from radius equal to the bar's width down to 0 over 500 ms, centred
        // at the bar's left and top values.
        int cx = searchBar.getLeft();
        int cy = searchBar.getTop();
        float finalRadius = searchBar.getWidth();
        Animator anim = io.codetail.animation.ViewAnimationUtils.createCircularReveal(searchBar, cx, cy, finalRadius, 0);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(500);
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is made INVISIBLE only when the animation ends or is cancelled, so it
                // stays drawn while the circle collapses.
                searchBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                searchBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void showSearchBar(boolean canAni) {
        LogUtils.error("home", "open");
        // Made visible before the reveal starts so the expanding circle has something to show;
        // without animation it simply appears.
        searchBar.setVisibility(View.VISIBLE);
        if (!canAni) {
            return;
        }
        int cx = searchBar.getLeft();
        int cy = searchBar.getTop();
        // Example: left 20, top 10, width 300 and height 40 give hypot(max(20, 280), max(10, 30))
        // = hypot(280, 30), about 281.6.
        float finalRadius = (float) Math.hypot(Math.max(cx, searchBar.getWidth() - cx), Math.max(cy, searchBar.getHeight() - cy));
        Animator anim = io.codetail.animation.ViewAnimationUtils.createCircularReveal(searchBar, cx, cy, 0, finalRadius);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(200);
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void bindFooterActions() {
        footerView.findViewById(R.id.btn_dial).setOnClickListener(view -> {
            // Dials whatever text showMessage last put in the footer's phone field.
            Navigator.callPhone(getActivity(), telephoneText.getText().toString());
            SensorsTracker.trackWithoutProperties(SensorEvent.HomeTelephone);
        });
        footerView.findViewById(R.id.btn_help).setOnClickListener(view -> {
            SensorsTracker.trackWithoutProperties(SensorEvent.HomeHelp);
            Navigator.openHelp(getActivity());
        });
        footerView.findViewById(R.id.btn_feedback).setOnClickListener(view -> {
            SensorsTracker.trackWithoutProperties(SensorEvent.HomeAdvise);
            Navigator.openFeedback(getActivity());
        });
    }

    private void setupAdapter() {
        adapter = new HeaderFooterAdapter<>(new DelegateManager<HomeData>() {
            @Override
            public List<ItemDelegate> createDelegates() {
                List<ItemDelegate> delegates = new ArrayList<>();
                delegates.add(new SelectionsViewBinder());
                delegates.add(new SelectionsPlaceholderViewBinder());
                delegates.add(new AdsViewBinder());
                delegates.add(new RankViewBinder());
                delegates.add(new RankPlaceholderViewBinder());
                delegates.add(new TeachAreaViewBinder());
                delegates.add(new TeacherAreaViewBinder());
                delegates.add(new OpinionViewBinder());
                delegates.add(new OpinionPlaceholderViewBinder());
                return delegates;
            }

            @Override
            public int getItemViewType(HomeData item) {
                // Each item supplies its own view type, which selects among the nine delegates
                // registered above.
                return item.getItemType();
            }
        });
        // The header carries the search anchor measured in onViewCreated, and the footer carries
        // the dial, help and feedback buttons bound earlier.
        adapter.setHeaderView(headerView);
        adapter.setFooterView(footerView);

        recyclerView.setAdapter(adapter);
    }

    protected HomePresenter getPresenter() {
        // The activity is set on every call, so the presenter always gets the fragment's current
        // host.
        presenter.setActivity(getActivity());
        return presenter;
    }

    @Override
    public void showItems(List<HomeData> items) {
        refreshLayout.refreshComplete();
        adapter.setItems(items);
    }

    @Override
    public void showEmpty() {
        refreshLayout.refreshComplete();
        // An empty result only raises a toast when the device is offline; otherwise ending the
        // refresh is the sole effect.
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.getInstance().show(getString(R.string.net_disconnect));
        }
    }

    @Override
    public void showMessage(String message) {
        // This callback fills the footer phone number that the dial button reads.
        telephoneText.setText(message);
    }

    @Override
    public void showToast(String search) {
        // The hint is only stored, not shown now; initViews reads it the next time the view is
        // built.
        preferences.putString("key_search_tool_tips", search);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagePush(TrackingValues.BooleanValue value) {
        // Events can arrive before initViews assigns this view or after it has been set up; the
        // guard skips the update while it is null.
        if (messagePointView != null) {
            messagePointView.setVisibility(value.enabled ? View.VISIBLE : View.GONE);
        }
    }

}
