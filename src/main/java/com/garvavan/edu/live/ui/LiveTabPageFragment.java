/*
 * Hosts the live room tab strip with three pages (interaction, VIP service, playback) and the
 * purchase bar under it. LiveTabPagePresenter calls the PlayListView methods to retitle the first
 * tab, return the pager to page 0, and show or hide the purchase bar. The bar's buy, package and
 * consult clicks go back to the presenter. The course travels in the arguments bundle from
 * newInstance and is read back in onCreate.
 */
package com.garvavan.edu.live.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.ViewContext;
import com.garvavan.customtablayout.StripPagerTabLayout;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.common.analytics.SensorEvent;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.display.ClickUtils;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.live.R;
import com.garvavan.ui.widget.BaseFragmentPagerAdapter;

public class LiveTabPageFragment extends DaggerMvpFragment implements PlayListView {

    private StripPagerTabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private View buyBar;
    private View packageLayout;
    private View buyButton;
    private TextView priceView;
    private TextView sonCourseView;
    private TextView csView;
    /**
     * Set in onCreate from the arguments. It stays null when the fragment was created without
     * arguments.
     */
    private CourseData courseData;


    /**
     * Returned through getPresenter for createPresenter and called directly by the click
     * listeners, so it must be injected before any bar is tapped.
     */
    public LiveTabPagePresenter injectedPresenter;

    @Override protected BasePresenter createPresenter() {
        return getPresenter();
    }

    /**
     * The course is stored under "CourseData", the same key onCreate reads back. Both places must use
     * the same key.
     */
    public static LiveTabPageFragment newInstance(CourseData courseData) {
        Bundle data = new Bundle();
        data.putParcelable("CourseData", courseData);
        LiveTabPageFragment fragment = new LiveTabPageFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override public void onAttach(Context context) {
        if (context instanceof ViewContext) {
            setCtx((ViewContext) context);
        }
        super.onAttach(context);
    }

    @Override public void onCreate(Bundle state) {
        super.onCreate(state);
        if (getArguments() != null) {
            courseData = getArguments().getParcelable("CourseData");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_tabpage, container, false);
        tabLayout = (StripPagerTabLayout) view.findViewById(R.id.room_tablayout);
        viewPager = (ViewPager) view.findViewById(R.id.vp);
        // A limit of 3 keeps pages up to three away from the current one. With three pages, every
        // page stays alive once created.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        buyBar = view.findViewById(R.id.buy_bar);
        packageLayout = view.findViewById(R.id.ll_course_package);
        buyButton = view.findViewById(R.id.btn_course_buy);
        priceView = (TextView) view.findViewById(R.id.tv_course_price);
        sonCourseView = (TextView) view.findViewById(R.id.tv_course_son);
        // The buy button goes straight to the presenter. The package row below first drops quick
        // repeat taps through ClickUtils.isRapidRepeat.
        buyButton.setOnClickListener(v->{
            injectedPresenter.onBuyClick();
        });
        packageLayout.setOnClickListener(v->{
            if (ClickUtils.isRapidRepeat()) return;
            injectedPresenter.onBuyClick();
        });
        csView = (TextView) view.findViewById(R.id.tv_cs);
        csView.setOnClickListener(v->{
            injectedPresenter.onConsultClick();
        });
        /**埋点:简介tab**/
        tabLayout.setOnTabClickListener((e, position) -> {
            // Only a tab titled "简介" sends the teacher intro event. The first tab gets that title
            // when showEmpty renames it.
            if ("简介".equals(e.title)){
                SensorsTracker.trackWithoutProperties(SensorEvent.TeacherIntroduce);
            }
        });
        return view;
    }

    protected LiveTabPagePresenter getPresenter() {
        return injectedPresenter;
    }


    @Override public void showError() {
        // Returns to the first tab when the course changes. The null check covers calls made
        // before onCreateView has bound the pager.
        if(viewPager != null){
            viewPager.setCurrentItem(0);
        }
    }

    @Override public void showRefreshing() {
        // Renames tab 0 to "互动", and showEmpty renames it to "简介". Both use tabLayout, so the view
        // must already exist.
        tabLayout.getTabView(0).setText("互动");
    }

    @Override public void showEmpty() {
        tabLayout.getTabView(0).setText("简介");
    }

    @Override public void showLessons(String price, int sonCourseNum, boolean isPackage) {
        // The price string is shown as given behind a yen sign, so "99" becomes "￥99".
        priceView.setText("￥" + price);
        buyBar.setVisibility(View.VISIBLE);
        // A package shows the package row instead of the buy button. The lesson count appears only
        // when positive, so 12 gives "全套12节". When it is 0 or less, sonCourseView keeps whatever
        // visibility it had before.
        if (isPackage) {
            packageLayout.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.GONE);
            if (sonCourseNum > 0) {
                sonCourseView.setVisibility(View.VISIBLE);
                sonCourseView.setText("全套" + sonCourseNum + "节");
            }
        } else {
            packageLayout.setVisibility(View.GONE);
            buyButton.setVisibility(View.VISIBLE);
            sonCourseView.setVisibility(View.GONE);
        }
    }

    @Override public void showNoMore() {
        // Hides the whole purchase bar. The presenter calls this when the course is watchable.
        buyBar.setVisibility(View.GONE);
    }

    private class TabPagerAdapter extends BaseFragmentPagerAdapter {
        /**
         * Titles line up by index with getItem: 0 is ActiveFragment, 1 is VipServiceFragment, and
         * any other index is PlayBackFragment. getCount reads this array, so a new page needs both
         * changed.
         */
        private String[] titles = new String[]{"互动", "VIP服务", "回看"};
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public Fragment getItem(int position) {
            return position == 0 ? new ActiveFragment() : (position == 1 ? new VipServiceFragment() : new PlayBackFragment());
        }

        @Override public int getCount() {
            return titles.length;
        }

        @Override public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
