/*
 * Declares a list activity whose adapter and presenter factories both return null, so the base
 * list activity gets neither from it.
 */
package com.garvavan.edu.ui.home;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpListActivity;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;

public class VipAreaActivity extends DaggerMvpListActivity{
    @Override
    protected HeaderFooterAdapter createAdapter() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
