/*
 * A fragment that only inflates the live ads layout. Its presenter is a plain BasePresenter, so
 * nothing here loads or updates data.
 */
package com.garvavan.edu.live.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.fragment.MvpFragment;
import com.garvavan.edu.live.R;

public class LiveAdsFragment extends MvpFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_ads, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }
}
