/*
 * Shows a list of help questions. The presenter is field-injected and returned from
 * createPresenter. onCreate sets up the toolbar and title, asks the presenter for questions with
 * user id 0, and then registers the status layouts. Each time a status layout is inflated, a
 * refresh button inside it is wired to onRefresh.
 */
package com.garvavan.edu.ui.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpListActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.presenter.adapter.QuestionAdapter;
import com.garvavan.edu.presenter.user.HelpQuestionPresenter;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;

import javax.inject.Inject;

public class HelpMoreActivity extends DaggerMvpListActivity {

    @Inject
    HelpQuestionPresenter presenter;

    // 标题
    TextView titleView;
    Toolbar toolbar;

    @Override
    protected BasePresenter createPresenter() {
               // Returns the injected field, so injection must be done before the base class asks
               // for a presenter.
               return injectedPresenter();
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        return newQuestionAdapter();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_help_more);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews makes the first request before the status layouts below are registered.
        initViews();
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);

    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A tap anywhere on the toolbar closes the screen.
        toolbar.setOnClickListener(v -> finish());
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(R.string.more_help);
        titleView.setTextSize(20);

        // User id 0 is set before the first request, which is made here during onCreate.
        presenter.setUserId(0);
        presenter.requestData(true);
    }

    @Override
    public void onStatusInflated(View v, int newStatus) {
        super.onStatusInflated(v, newStatus);
        // This searches only v, so it finds the btn_refresh of the newly inflated
        // layout.
        View refreshButton = v.findViewById(R.id.btn_refresh);
        if (refreshButton != null) {
            refreshButton.setOnClickListener(v2 -> onRefresh());
        }
    }

    protected HelpQuestionPresenter injectedPresenter() {
        return presenter;
    }

    protected QuestionAdapter newQuestionAdapter() {
        // Builds a new adapter on each call, with 1 as its second argument.
        return new QuestionAdapter(this,1);
    }



}
