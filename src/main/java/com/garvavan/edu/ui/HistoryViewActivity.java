/*
 * Shows the browsing history in the common-list layout; HistoryViewListPresenter loads it into a
 * HistoryViewAdapter. Setup sets the toolbar title and back arrow, registers four status layouts,
 * links the presenter to this activity and starts the first load. Any status view with a refresh
 * button reloads the list when clicked.
 */
package com.garvavan.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpListActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.presenter.user.HistoryViewListPresenter;
import com.garvavan.edu.ui.adapter.HistoryViewAdapter;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;

/**
 * 历史浏览
 */

public class HistoryViewActivity extends DaggerMvpListActivity {

    HistoryViewListPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return injectedPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // The common list layout supplies the toolbar and tv_title that initToolbar looks up.
        setContentView(R.layout.activity_common_list);
    }




    private void initRecyclerView() {

        initToolbar();
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1,R.layout.layout_empty);
        setStatusLayout(4,R.layout.layout_loading);
        // The presenter receives this activity before requestData(true) starts the first load.
        presenter.setActivity(this);
        presenter.requestData(true);
    }

    @Override
    public void onStatusInflated(View view, int index) {
        super.onStatusInflated(view, index);

        // Not every status layout has btn_refresh, so the lookup is null-checked.
        View refreshView = view.findViewById(R.id.btn_refresh);
        if (refreshView != null) {
            refreshView.setOnClickListener(v -> onRefresh());
        }
    }


    protected HistoryViewListPresenter injectedPresenter() {
        return presenter;
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        return new HistoryViewAdapter(this);
    }


    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.history_view));
    }

}
