/*
 * Course detail screen that hosts tabbed child fragments in a ViewPager together with a purchase
 * bar. setCourseData must run before the view is created, because setupTabs reads courseData and
 * courseUrl when building the tabs. A course type of 0 gets introduction, selections and web tabs;
 * any other type gets introduction and recommendation. showCourseVideo pushes a video to the
 * children and configures the buy bar. The buy and package buttons then call purchaseCourse, which
 * uses the first video received to open the purchase link.
 */
package com.garvavan.edu.ui.course;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.customtablayout.StripPagerTabLayout;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.common.display.ClickUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseHXAttribute;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.core.entity.TeacherInfoBean;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.course.CourseDetailTabPresenter;
import com.garvavan.edu.ui.webview.WebViewFragment;
import com.garvavan.edu.utils.H5UrlHelper;
import com.garvavan.edu.utils.TextFormatUtils;
import com.garvavan.ui.component.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 课程详情界面
 */
public class CourseDetailTabFragment extends DaggerMvpFragment
        implements View.OnClickListener {

    /**
     * Returned from createPresenter to the base class; nothing here assigns it.
     */
    CourseDetailTabPresenter presenter;
    private ViewPager viewPager;
    private StripPagerTabLayout tabLayout;

    private LinearLayout introLayout;
    private ImageView closeIcon;
    private LinearLayout buyLayout;
    private TextView buyButton;
    private TextView priceView;
    private TextView sonCourseView;
    private TextView customerServiceView;
    private LinearLayout packageLayout;

    /**
     * Two UserSession references are kept: shareManager supplies user info to the customer-service
     * link, userManager supplies the token for purchases.
     */
    UserSession shareManager;
    Storage storage;

    private ArrayList<String> tabTitles;
    private ArrayList<BaseFragment> tabFragments;
    private CourseDetailPagerAdapter pagerAdapter;

    private CourseSelectionFragment selectionFragment;
    private CourseIntroductionFragment introFragment;
    private WebViewFragment webFragment;

    private CourseData courseData;
    /**
     * Starts empty and is filled by setCourseData; setupTabs copies it into the web tab's
     * arguments.
     */
    private String courseUrl = "";

    public UserSession userManager;
    private UserInfo userInfo;
    private String token = "";

    /**
     * First video passed to showCourseVideo; it is never replaced, so prices and purchase ids
     * always come from it.
     */
    private CourseVideoBean videoBean;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected CourseDetailTabPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_course_detail_tab, container, false);
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
    }

    @SuppressLint("WrongViewCast")
    private void initViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tabLayout = (StripPagerTabLayout) view.findViewById(R.id.tabs);
        introLayout = (LinearLayout) view.findViewById(R.id.ll_introduction);
        closeIcon = (ImageView) view.findViewById(R.id.iv_close_icon);
        buyLayout = (LinearLayout) view.findViewById(R.id.ll_course_buy);
        buyButton = (TextView) view.findViewById(R.id.btn_course_buy);
        priceView = (TextView) view.findViewById(R.id.tv_course_price);
        sonCourseView = (TextView) view.findViewById(R.id.tv_course_son);
        packageLayout = (LinearLayout) view.findViewById(R.id.ll_course_package);
        customerServiceView = (TextView) view.findViewById(R.id.tv_customer_service);
    }

    private void setupTabs() {
        introFragment = new CourseIntroductionFragment();
        // The selection fragment is built and given a callback for every course, even when it is
        // not added as a tab.
        selectionFragment = new CourseSelectionFragment(courseData);
        CourseRecommendFragment courseRecommendFragment = new CourseRecommendFragment();
        webFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", courseUrl);
        webFragment.setArguments(bundle);

        // Type 0 courses get three tabs, and the third, titled as a recommendation, is the web
        // page loaded from courseUrl; other types get two tabs using the native recommendation
        // fragment.
        if (courseData != null && courseData.getCourseType() == 0) {
            tabTitles = new ArrayList<String>() {{
                add(getContext().getString(R.string.course_introduction));
                add(getContext().getString(R.string.course_selections));
                add(getContext().getString(R.string.course_recommend));
            }};
            tabFragments = new ArrayList<BaseFragment>() {{
                add(introFragment);
                add(selectionFragment);
                add(webFragment);
            }};
        } else {
            tabTitles = new ArrayList<String>() {{
                add(getContext().getString(R.string.course_introduction));
                add(getContext().getString(R.string.course_recommend));
            }};
            tabFragments = new ArrayList<BaseFragment>() {{
                add(introFragment);
                add(courseRecommendFragment);
            }};
        }

        pagerAdapter = new CourseDetailPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count, so every tab's fragment stays alive while
        // switching.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        tabLayout.setViewPager(viewPager);

        selectionFragment.setSelectionCallback(new CourseSelectionFragment.SelectionCallback() {
            @Override
            public void onSelected() {
                // Selecting an item in the selection tab reveals the introduction overlay; the
                // close icon hides it again.
                introLayout.setVisibility(View.VISIBLE);
            }
        });

        closeIcon.setOnClickListener(this);
        introLayout.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        packageLayout.setOnClickListener(this);
        customerServiceView.setOnClickListener(this);
    }

    /**
     * tabTitles and tabFragments are filled in parallel in setupTabs, so the title count equals
     * the fragment count.
     */
    private class CourseDetailPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public CourseDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_icon:
                // Closing the overlay also tells the selection fragment to switch back its
                // adapter.
                introLayout.setVisibility(View.GONE);
                selectionFragment.switchAdapter(false);
                break;
            case R.id.btn_course_buy:
                // ClickUtils.isRapidRepeat drops rapid repeat taps so only one purchase or service
                // page is opened.
                if (!ClickUtils.isRapidRepeat()) {
                    purchaseCourse(true);
                }
                break;
            case R.id.ll_course_package:
                if (!ClickUtils.isRapidRepeat()) {
                    purchaseCourse(false);
                }
                break;
            case R.id.tv_customer_service:
                if (!ClickUtils.isRapidRepeat()) {
                    Navigator.openOnlineService(getActivity(), shareManager.getUserInfo());
                }
                break;
        }
    }

    /**
     * 购买课程
     *
     * @param isSingle true=单独购买,false=组合打包购买
     */
    private void purchaseCourse(boolean isSingle) {
        int productId = 0;
        int priceId = 0;
        int groupId = 0;

        // The token is read fresh on each purchase; if there is no user info the previous token,
        // initially empty, is used.
        userInfo = userManager.getUserInfo();
        if (userInfo != null) {
            token = userInfo.getToken();
        }

        // Relies on showCourseVideo having run: the buy bar becomes visible only there, and that
        // also sets videoBean.
        CourseHXAttribute hxAttributes = videoBean.hxAttributes;
        if (hxAttributes != null) {
            productId = hxAttributes.productId;
            priceId = hxAttributes.priceId;
            // A single purchase always sends group 0; a package purchase sends the video's group
            // id. For example, groupId 7 gives 0 for the single-item button and 7 for the package
            // button.
            groupId = isSingle ? 0 : hxAttributes.groupId;
        }

        if (courseData != null) {
            // Records the course's own ids for purchase tracking, separately from the video
            // attribute ids passed to the link below.
            BuyState.setIds(
                    courseData.getProductId(),
                    courseData.getGroupId(),
                    courseData.getPriceId());
        }

        // When the video has no attributes, product, price and group all go to the link as 0.
        Navigator.openLink(getActivity(), token, productId, priceId, groupId, 0);
    }

    /**
     * Latest video passed in, unlike videoBean, which keeps the first.
     */
    private CourseVideoBean currentVideo;

    /**
     * Hands the video to the introduction tab, and to the selection tab only when that tab exists.
     * It then updates the purchase bar. The price/package layout is decided from the first video
     * received, not necessarily this one.
     */
    public void showCourseVideo(CourseVideoBean bean) {
        currentVideo = bean;
        if (videoBean == null) {
            videoBean = bean;
        }
        if (introFragment != null) {
            introFragment.showCourseVideo(bean);
        }
        if (tabFragments != null && tabFragments.contains(selectionFragment)) {
            selectionFragment.setCurrentVideo(bean);
        }
        // 显示购买框
        showBuyEntry(bean);

        // A positive group id means a package is available: the price and sub-course labels hide,
        // the package entry shows and the single-purchase button is relabelled "购买单品".
        if (videoBean.hxAttributes != null && videoBean.hxAttributes.groupId > 0) {
            priceView.setVisibility(View.GONE);
            sonCourseView.setVisibility(View.GONE);
            packageLayout.setVisibility(View.VISIBLE);
            buyButton.setText("购买单品");
        } else {
            priceView.setVisibility(View.VISIBLE);
            sonCourseView.setVisibility(View.VISIBLE);
            packageLayout.setVisibility(View.GONE);
        }
        // The price text uses the first video's price, formatted by TextFormatUtils with a "￥"
        // prefix.
        priceView.setText("￥" + TextFormatUtils.formatPrice(videoBean.price));
    }

    /**
     * 显示购买入口
     */
    private void showBuyEntry(CourseVideoBean bean) {
        // Shows the buy bar only for videos with payment 1 and hasRight 0; nothing here hides it
        // again.
        if (bean.hxAttributes != null
                && bean.payment == 1
                && bean.hxAttributes.hasRight == 0) {
            buyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示老师信息
     *
     * @param bean 老师实体
     */
    public void updateTeacher(TeacherInfoBean bean) {
        // Stores the teacher number on the course data when set, then forwards the full teacher
        // info to the introduction tab.
        if (courseData != null) {
            courseData.setTeacherNo(bean.teacherNo);
        }
        if (introFragment != null) {
            introFragment.showTeacherInfo(bean);
        }
    }

    /**
     * 设置课程数据
     *
     * @param courseData 课程基本信息
     */
    public void setCourseData(CourseData courseData) {
        this.courseData = courseData;
        if (this.courseData != null) {
            // A null course leaves the previous URL; the value reaches the web tab only if this
            // runs before onViewCreated builds the tabs.
            courseUrl = H5UrlHelper.getAdvanceCourseUrl(this.courseData.getCourseNo());
        }
    }
}
