/*
 * Shows one CourseListFragment page per row of DictionaryConstants.studyStatuses in a ViewPager
 * with a strip tab layout. Each row supplies a course-type code in column 0 and a tab title in
 * column 1. The pager adapter creates each page on first request and caches it in
 * courseListFragments. onCreateView routes view creation through the analytics aspect, and
 * inflateView inflates the layout and wires up the pager, adapter and tabs.
 */
package com.garvavan.edu.ui.course;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.customtablayout.StripPagerTabLayout;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.data.DictionaryConstants;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * [我的课程]选项卡。
 */
public class MyCourseTabFragment extends DaggerMvpFragment<MvpView, BasePresenter<MvpView>> {

    private static JoinPoint.StaticPart onCreateViewStaticPart = null;
    private ViewPager viewPager;
    private StripPagerTabLayout tabLayout;
    private MyCourseTabPagerAdapter pagerAdapter;

    /**
     * One slot per study status, null until the adapter's getItem fills it; the array length is
     * also the page count and the offscreen limit.
     */
    private CourseListFragment[] courseListFragments = new CourseListFragment[DictionaryConstants.studyStatuses.length];

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyCourseTabFragment.java", MyCourseTabFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.garvavan.edu.ui.course.MyCourseTabFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 37);
    }

    @Override
    protected BasePresenter<MvpView> createPresenter() {
        // No presenter, because this fragment only hosts the pages.
        return null;
    }

    static final View inflateView(MyCourseTabFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        final View view = inflater.inflate(R.layout.fragment_tab_common, container, false);

        fragment.viewPager = (ViewPager) view.findViewById(R.id.vp);
        fragment.tabLayout = (StripPagerTabLayout) view.findViewById(R.id.tabs);

        // adapter
        fragment.pagerAdapter = fragment.new MyCourseTabPagerAdapter(fragment.getChildFragmentManager());
        fragment.viewPager.setAdapter(fragment.pagerAdapter);
        // Keeps every status page alive, since the limit equals the page count.
        fragment.viewPager.setOffscreenPageLimit(fragment.courseListFragments.length);
        fragment.tabLayout.setViewPager(fragment.viewPager);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view creation runs through the analytics aspect
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspectj.fragmentOnCreateViewMethod(
                    new MyCourseTabFragmentInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the advice's throwable without wrapping it.
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private class MyCourseTabPagerAdapter extends FragmentPagerAdapter {

        public MyCourseTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each slot gets a page only once, and its keyword (news_key_ followed by the row's
            // code) is set only then, while setCourseType runs on every call. FragmentPagerAdapter
            // calls getItem only when the fragment manager lacks that page.
            if (courseListFragments[position] == null) {
                CourseListFragment fragment = new CourseListFragment();
                courseListFragments[position] = fragment;
                fragment.setKeyword("news_key_" + DictionaryConstants.studyStatuses[position][0]);
            }

            courseListFragments[position].setCourseType(DictionaryConstants.studyStatuses[position][0]);
            return courseListFragments[position];
        }

        @Override
        public int getCount() {
            // The page count is the array length, which matches the number of study-status rows.
            return courseListFragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is column 1 of the row at this position.
            return DictionaryConstants.studyStatuses[position][1];
        }
    }
}
