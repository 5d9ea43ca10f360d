/*
 * Hosts two tab pages, a MyCourseTabFragment and a CourseAnnounceTabFragment, in a ViewPager tied
 * to a tab strip, plus a search button. onCreateView packs its arguments into a closure for the
 * analytics aspect. inflateView inflates the layout and calls initViews, which creates the child
 * fragments, the pager adapter and the click handler. The fragment has no presenter of its own.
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
import com.garvavan.customtablayout.SimplePagerTabLayout;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.ui.component.fragment.BaseFragment;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class Coursefragment extends DaggerMvpFragment<MvpView, BasePresenter<MvpView>>
        implements MvpView {

    /**
     * Set once by the static block and used for every join point that onCreateView builds.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Coursefragment.java", Coursefragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.garvavan.edu.ui.course.Coursefragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 38);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, because this page only hosts child tabs.
        return null;
    }

    // 选项卡标题数组
    private static final String[] tabTitles = new String[] { "我的课程", "课程预告" };

    // 页卡内容
    private List<Fragment> fragments;
    private ViewPager viewPager;
    private SimplePagerTabLayout tabLayout;
    private CourseTabPagerAdapter pagerAdapter;

    static final View inflateView(Coursefragment coursefragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        final View view = inflater.inflate(R.layout.fragment_course, container, false);
        // initViews runs on the freshly inflated view, so the pager, tabs and child fragments
        // exist before the view is returned.
        coursefragment.initViews(view);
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
                    new CourseFragmentInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the advice's throwable unchanged, checked exceptions included.
            throw rethrowUnchecked(throwable);
        }
    }

    private void initViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tabLayout = (SimplePagerTabLayout) view.findViewById(R.id.tablayout);

        // fragments
        fragments = new ArrayList<>();
        // The list order must match tabTitles, since the adapter returns fragments.get(position)
        // under the title at the same index.
        MyCourseTabFragment fragment = new MyCourseTabFragment();
        fragments.add(fragment);
        BaseFragment announceFragment = new CourseAnnounceTabFragment();
        // Only the announce tab gets setPreventLoad(true); the first tab keeps its default.
        announceFragment.setPreventLoad(true);
        fragments.add(announceFragment);

        // adapter
        pagerAdapter = new CourseTabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2, the tab count, keeps both pages alive instead of destroying the off-screen
        // one.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        //　将viewpager和tablayout绑在一起
        tabLayout.setViewPager(viewPager);

        // The host activity is read when the button is clicked.
        view.findViewById(R.id.ib_search).setOnClickListener(v -> Navigator.openCourseSearch(getActivity()));
    }

    /**
     * Throws the given Throwable unchecked; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private class CourseTabPagerAdapter extends FragmentPagerAdapter {
        //自定义Fragment适配器
        public CourseTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager has no fragment for
            // the position yet, so each prebuilt entry is added once.
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            // The count comes from tabTitles, so tabTitles and fragments must stay the same length
            // or getItem runs past the list.
            return tabTitles.length;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
