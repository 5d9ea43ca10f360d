/*
 * Shows a toolbar over a tab strip and a ViewPager whose pages are TeacherLiveListFragments, one
 * per entry of DictionaryConstants.courseTypes. teacherNo, read from the arguments in onCreate, is
 * copied into every page's arguments together with a live type chosen by page position. The inner
 * adapter creates pages lazily and caches them in listFragments. The page count and the tab titles
 * both come from the same courseTypes table.
 */
package com.garvavan.edu.ui.home.teacher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.customtablayout.SimplePagerTabLayout;
import com.garvavan.edu.R;
import com.garvavan.edu.data.DictionaryConstants;
import com.garvavan.ui.component.fragment.BaseFragment;

public class TeacherLiveTabFragment extends BaseFragment {
    private String teacherNo;
    private ViewPager viewPager;
    private SimplePagerTabLayout tabLayout;
    private TeacherLiveTabPagerAdapter pagerAdapter;
    /**
     * Sized from courseTypes, so the table's length fixes the number of tabs. Each slot stays null
     * until getItem first builds that page.
     */
    private TeacherLiveListFragment[] listFragments = new TeacherLiveListFragment[DictionaryConstants.courseTypes.length];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            teacherNo = getArguments().getString("teacherNo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_live, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view){
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The toolbar's navigation button finishes the hosting activity.
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tabLayout = (SimplePagerTabLayout) view.findViewById(R.id.tablayout);
        pagerAdapter = new TeacherLiveTabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeping as many offscreen pages as there are tabs means every list fragment, once
        // created, stays alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(listFragments.length);
        tabLayout.setViewPager(viewPager);
    }

    private class TeacherLiveTabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public TeacherLiveTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Page 0 gets live type "live" and every other position gets "ggk". With three course
            // types, pages 1 and 2 would both be "ggk".
            if (listFragments[position] == null) {
                TeacherLiveListFragment fragment = new TeacherLiveListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("teacherNo", teacherNo);
                bundle.putString("live_type_key", position == 0 ? "live" : "ggk");
                fragment.setArguments(bundle);
                listFragments[position] = fragment;
            }
            return listFragments[position];
        }

        @Override
        public int getCount() {
            return listFragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title is the second element of the matching courseTypes row.
            return DictionaryConstants.courseTypes[position][1];
        }

    }
}
