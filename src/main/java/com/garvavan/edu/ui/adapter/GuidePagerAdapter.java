package com.garvavan.edu.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.m;

import com.facebook.common.d.e;
import com.garvavan.edu.R;
import com.garvavan.edu.ui.guide.GuidePageFragment;

/**
 * 引导页viewpager适配器
 */
public class GuidePagerAdapter extends m{

    /**
     * The page count is taken from these three drawables.
     */
    private e<Integer> imageIds = e.a(new Integer[]{R.drawable.bg_guide_1, R.drawable.bg_guide_2, R.drawable.bg_guide_3});

    public GuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Each page gets a new GuidePageFragment built from its position alone.
     */
    @Override
    public Fragment a(int position) {
        return GuidePageFragment.newInstance(position);
    }

    /**
     * Adding a drawable to imageIds adds a page.
     */
    @Override
    public int getCount() {
        return imageIds.size();
    }
}
