/*
 * Lists a teacher's courses of one live type, drawing each CourseData item with one of three
 * delegates: a banner, a preview row that can order or cancel an order, and a history row.
 * onCreate reads teacherNo and the live type from the arguments. onCreateView builds the
 * empty-history footer and passes both values to the injected presenter, and createAdapter wires
 * the delegates. The presenter reports back through showBarrages, showLoading, hideLoading and
 * showEmptyView, which act on the adapter and loading dialog kept in fields. Between onCreate and
 * onDestroy the fragment is registered on the default EventBus, so a reload event can refresh the
 * list.
 */
package com.garvavan.edu.ui.home.teacher;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.event.Event;
import com.garvavan.daggerarch.fragment.DaggerMvpListFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.BarrageBean;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.home.teacher.TeacherLiveListPresenter;
import com.garvavan.edu.presenter.home.teacher.TeacherLiveListView;
import com.garvavan.edu.ui.adapter.viewbinder.HistoryCourseViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.PreviewCourseViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.teacher.live.TeacherLiveBannerViewBinder;
import com.garvavan.ui.widget.a.DelegateManager;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.dialog.LoadingDialog;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherLiveListFragment extends DaggerMvpListFragment<CourseData, TeacherLiveListPresenter> implements TeacherLiveListView {
    private String teacherNo;
    private String liveType;
    private LoadingDialog loadingDialog;
    /**
     * Package-visible so TeacherLiveListFragmentInjector can assign this and liveListPresenter;
     * both stay null until injection runs.
     */
    UserSession userSession;
    TeacherLiveListPresenter liveListPresenter;
    /**
     * Holds the adapter built by createAdapter, so the view callbacks can refresh it and toggle
     * its footer.
     */
    HeaderFooterAdapter listAdapter;
    private View footerView;

    /**
     * Created with the fragment and shared between the adapter's delegate list and showBarrages,
     * so barrage data reaches the same banner delegate that renders it.
     */
    TeacherLiveBannerViewBinder barrageManager=new TeacherLiveBannerViewBinder();

    @Override
    protected TeacherLiveListPresenter createPresenter() {
        return injectedPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with unregistering in onDestroy, so the Event handler only
        // receives events while the fragment exists.
        EventBus.getDefault().register(this);
        loadArguments();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadArguments() {
        if (getArguments() != null) {
            teacherNo = getArguments().getString("teacherNo");
            // TeacherLiveTabFragment puts "live" or "ggk" here. createAdapter calls equals on this
            // value, so it must be present before the adapter is built.
            liveType = getArguments().getString("live_type_key");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Maps one layout to each status code; onStatusInflated later attaches a refresh action to
        // any of them that contains btn_refresh.
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initEmptyFootView();
        // Runs before the base class creates the view and uses the fields that loadArguments
        // filled in onCreate.
        liveListPresenter.setCourseData(teacherNo, liveType);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void initEmptyFootView() {
        // Inflated without a parent because showLoading attaches it later as the adapter footer.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.history_live_foot, null);
        // the empty-history footer spans the screen width and half its height
        LinearLayout linearLayout = (LinearLayout) footerView.findViewById(R.id.history_empty);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
        // Example: on a 1080 by 1920 display the block becomes 1080 wide and 960 high.
        lp.width = wm.getDefaultDisplay().getWidth();
        lp.height = wm.getDefaultDisplay().getHeight() / 2;
        linearLayout.setLayoutParams(lp);
    }

    protected TeacherLiveListPresenter injectedPresenter() {
        return liveListPresenter;
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        barrageManager.setListener(new TeacherLiveBannerViewBinder.BannerClickListener() {
            @Override
            public void onBannerClick(CourseData item) {
             Navigator.openCourse(getActivity(),item);
            }
        });
        PreviewCourseViewBinder viewBinder = new PreviewCourseViewBinder();
        // Type "live" gives order mode 0; any other type, such as "ggk", gives 1.
        viewBinder.setOrderMode("live".equals(liveType) ? 0 : 1);
        viewBinder.setOrderListener(new PreviewCourseViewBinder.OrderListener() {
            @Override
            public void onOrder(CourseData item) {
                onCourseSelected(item);
            }
        });
        HistoryCourseViewBinder historyViewBinder = new HistoryCourseViewBinder(liveType.equals("ggk") ? "edu_app_gkk" : "edu_app_twb");
        historyViewBinder.setGroupTitle("往期直播");
        historyViewBinder.setPageId(teacherNo);
        // Items are routed among the three delegates by view type, and the view type is the item's
        // raw course status.
        HeaderFooterAdapter<CourseData> mAdapter = new HeaderFooterAdapter<>(new DelegateManager<CourseData>() {
            @Override
            public List<ItemDelegate> createDelegates() {
                return Arrays.<ItemDelegate>asList(barrageManager, viewBinder,historyViewBinder);
            }

            @Override
            public int getItemViewType(CourseData courseData) {
                return courseData.getCourseStatus();
            }

        });
        listAdapter = mAdapter;
        return mAdapter;
    }

    /**
     * The list loads as a single page, with paging switched off.
     */
    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * Runs on the main thread. Only a STATE_SECOND code triggers requestData(true); other codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Event.EventCode event) {
        if (event.getValue() == Event.STATE_SECOND) {
            liveListPresenter.requestData(true);
        }
    }

    private void onCourseSelected(final CourseData item) {
        // With no user info, or with an empty token, the user is sent to login selection and
        // nothing is ordered.
        if (userSession.getUserInfo() == null || userSession.getUserInfo().getToken().isEmpty()) {
            Navigator.openLoginSelect(getActivity(), false);
            return;
        }
        // Example: isBespeak 0 starts an order at once, while 1 asks for confirmation first and
        // cancels only on the positive button.
        if (item.getIsBespeak() <= 0) {
            showLoadingDialog();
            liveListPresenter.preOrder(item.getCourseNo(), item.getCurrentDay());
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setMessage("是否取消预约")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoadingDialog();
                            // The token is read again when the user confirms. Only cancelling
                            // passes it to the presenter.
                            liveListPresenter.cancelPreOrder(userSession.getUserInfo().getToken(), item.getCourseNo(), item.getCurrentDay());
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
    }

    private void showLoadingDialog() {
        LoadingDialog.dismissCurrent();
        loadingDialog = LoadingDialog.showDialog(getActivity(), "加载中，请稍候");
    }

    @Override
    public void showEmptyView() {
        // Only closes the loading dialog, and only when it exists and is showing; the list itself
        // is left as is.
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showBarrages(List<BarrageBean> barrageList) {
        // The adapter is refreshed with the new barrages before the banner is made visible.
        barrageManager.setBarrageList(barrageList);
        listAdapter.notifyDataSetChanged();
        barrageManager.setListVisible(true);
    }

    @Override
    public void showLoading() {
        // The loading state is shown with the footer built in initEmptyFootView; listAdapter must
        // already exist.
        listAdapter.setFooterView(footerView);
        listAdapter.setFooterVisible(true);
    }

    @Override
    public void hideLoading() {
        // Unlike showLoading, this tolerates a call made before the adapter exists.
        if (listAdapter != null) {
            listAdapter.setFooterVisible(false);
        }

    }

    @Override
    public void onStatusInflated(View contentView, int id) {
        super.onStatusInflated(contentView, id);
        View btnRefresh = contentView.findViewById(R.id.btn_refresh);
        if (btnRefresh != null) {
            // Lets the user retry from any status layout that has a refresh button.
            btnRefresh.setOnClickListener(view -> onRefresh());
        }
    }
}
