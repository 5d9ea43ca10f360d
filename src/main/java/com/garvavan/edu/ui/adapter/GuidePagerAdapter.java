/*
 * Pages a ViewPager through guide screens, building a GuidePageFragment for each position; the
 * page count is the size of the three-drawable list, so there are three pages.
 */
package com.garvavan.edu.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.facebook.common.internal.ImmutableList;
import com.garvavan.edu.R;
import com.garvavan.edu.ui.guide.GuidePageFragment;

/**
 * 引导页viewpager适配器
 */
public class GuidePagerAdapter extends FragmentPagerAdapter{

    /**
     * Only its size is read here, fixing the page count at three.
     */
    private ImmutableList<Integer> imageIds = ImmutableList.of(new Integer[]{R.drawable.bg_guide_1, R.drawable.bg_guide_2, R.drawable.bg_guide_3});

    public GuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return GuidePageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return imageIds.size();
    }
}
