/*
 * Shows the help centre: a question list that HelpQuestionPresenter loads into a QuestionAdapter,
 * plus links to more help, online service and the feedback screen. The list base class gets the
 * presenter and adapter through createPresenter and createAdapter. Layouts are registered for
 * status indexes 1 to 4 (empty, server error, network error, loading). Any status view that has a
 * refresh button reruns onRefresh.
 */
package com.garvavan.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpListActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.adapter.QuestionAdapter;
import com.garvavan.edu.presenter.user.HelpQuestionPresenter;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;

/**
 * 帮助中心
 */
public class HelpActivity extends DaggerMvpListActivity {

    HelpQuestionPresenter presenter;
    UserSession userSession;

    @Override
    protected BasePresenter createPresenter() {
        return injectedPresenter();
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        return newQuestionAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The views and the first data request are set up before the status layouts are
        // registered. The presenter must therefore be set when super.onCreate returns.
        initViews();
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4,R.layout.layout_loading);
    }

    @Override
    protected void initContentView() {
        // Base setup runs first, then activity_help becomes the content view, so the ids looked up
        // in initViews come from that layout.
        super.initContentView();
        setContentView(R.layout.activity_help);
    }



    private void initViews() {
        TextView moreHelpView = (TextView) findViewById(R.id.tv_more_help);
        moreHelpView.setOnClickListener( view -> {
            Navigator.openHelpMore(HelpActivity.this);
        });

        TextView customerServiceView = (TextView) findViewById(R.id.tv_customer_service);
        customerServiceView.setOnClickListener( view -> {
            // Reads the session user at click time, so a login or logout made while this screen is
            // open is reflected.
            Navigator.openOnlineService(HelpActivity.this,userSession.getUserInfo());
        });

        TextView feedbackView = (TextView) findViewById(R.id.tv_feedback);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        feedbackView.setOnClickListener( view -> {
            Navigator.openFeedback(HelpActivity.this);
        });


        // Fixed id 1 is set before requestData(true) starts the first load.
        presenter.setUserId(1);
        presenter.requestData(true);

    }

    @Override
    public void onStatusInflated(View view, int index) {
        super.onStatusInflated(view, index);

        View refreshView = view.findViewById(R.id.btn_refresh);
        // Only status layouts that contain btn_refresh get a listener; the others are skipped.
        if (refreshView != null) {
            refreshView.setOnClickListener(v -> onRefresh());
        }
    }


    protected HelpQuestionPresenter injectedPresenter() {
        return presenter;
    }

    protected QuestionAdapter newQuestionAdapter() {
        return new QuestionAdapter(this, 0);
    }

}
