/*
 * Shows a list screen whose adapter is a RankContentAdapter in RANK_MODE_SHOW, handed to the base
 * list activity through createAdapter. The presenter comes through createPresenter, which returns
 * the injected SyntheticallListPresenter. onCreate then sets the title, registers a layout for
 * each list status and asks the presenter for data. Tapping anywhere on the toolbar closes the
 * screen.
 */
package com.garvavan.edu.ui.home;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpListActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.presenter.adapter.RankContentAdapter;
import com.garvavan.edu.presenter.home.SyntheticallListPresenter;
import com.garvavan.edu.ui.adapter.viewbinder.SyntheticalCourseBinder;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;

import javax.inject.Inject;

public class SyntheticalListActivity extends DaggerMvpListActivity {

    /**
     * Overridable hook that returns the injected field, so it yields null before injection has
     * run.
     */
    protected SyntheticallListPresenter injectedPresenter() {
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return injectedPresenter();
    }

    @Inject SyntheticallListPresenter presenter;
    TextView titleText;
    Toolbar toolbar;

    @Override
    protected HeaderFooterAdapter createAdapter() {
        return newRankContentAdapter();
    }

    /**
     * Subclasses can override this to change the adapter or its rank mode without touching
     * createAdapter.
     */
    protected RankContentAdapter newRankContentAdapter() {
        return new RankContentAdapter(this, SyntheticalCourseBinder.RANK_MODE_SHOW);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups rely on initContentView having set activity_synthetical_list by the time
        // super.onCreate returns.
        titleText = (TextView) findViewById(R.id.tv_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleText.setText("综合榜单");
        // setTextSize with one argument takes scaled pixels, so this is 20 sp.
        titleText.setTextSize(20);
        // layouts shown for the list states: 2 server error, 3 network error, 1 empty, 4 loading
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);
        presenter.requestData(true);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_synthetical_list);
    }
}
