/*
 * Shows VIP trial areas in a pull-to-refresh list, with status screens for loading, empty, server
 * error and network error. onCreate registers the status layouts and sets up the toolbar;
 * initViews then wires the list and starts the first load. loadData shows the loading screen,
 * resets dataList and asks VIPAreaPresenter for data. The presenter answers through the
 * VIPTryAreaView callbacks: showVIPTryAreas filters and shows the result, while the other three
 * empty the adapter, end any refresh and pick a status screen.
 */
package com.garvavan.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpListActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.data.bean.VIPTryAreaBean;
import com.garvavan.edu.presenter.course.VIPAreaPresenter;
import com.garvavan.edu.presenter.course.VIPTryAreaView;
import com.garvavan.edu.ui.adapter.VIPTryAreaAdapter;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.ptr.PtrDefHeaderFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VIPTryAreaActivity extends DaggerMvpListActivity<VIPTryAreaBean, VIPAreaPresenter> implements VIPTryAreaView{

    /**
     * Set by VIPTryAreaActivityInjector and null until injection has run.
     */
    @Inject
    VIPAreaPresenter presenter;
    private PtrDefHeaderFrameLayout contentLayout;
    private RecyclerView recyclerView;
    private VIPTryAreaAdapter adapter;
    /**
     * Replaced with a new list on each loadData and filled only by showVIPTryAreas.
     */
    private ArrayList<VIPTryAreaBean> dataList;

    @Override
    protected VIPAreaPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // state ids: 0 content, 1 empty, 2 server error, 3 network error, 4 loading
        setStatusLayout(2,R.layout.layout_server_error);
        setStatusLayout(3,R.layout.layout_net_error);
        setStatusLayout(1,R.layout.layout_empty);
        setStatusLayout(4,R.layout.layout_loading);

        initToolbar();
        initViews();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.layout_list_with_title);
    }

    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        return null;
    }

    @Override
    public void onStatusInflated(View inflate, int resLayout) {
        super.onStatusInflated(inflate, resLayout);

        View retry = inflate.findViewById(R.id.btn_refresh);

        if(retry != null){
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadData();
                }
            });
        }
    }

    private void loadData(){
        // Retry taps and pull-to-refresh both pass through here, so each request starts on the
        // loading screen.
        showState(4);
        dataList = new ArrayList<>();
        presenter.loadVipArea();
    }

    private void initViews() {

        setStatusLayout(2,R.layout.layout_server_error);
        setStatusLayout(3,R.layout.layout_net_error);
        setStatusLayout(1,R.layout.layout_empty);
        setStatusLayout(4,R.layout.layout_loading);

        contentLayout = findViewById(R.id.layout_content);
        // Pulling the list down calls loadData. The pull ends when showVIPTryAreas or stopRefresh
        // calls refreshComplete.
        contentLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });

        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VIPTryAreaAdapter<>(VIPTryAreaActivity.this);
        recyclerView.setAdapter(adapter);
        // The first load starts only after adapter is attached, so a result never finds it unset.
        loadData();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> VIPTryAreaActivity.this.finish());

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.course_vip_area));
    }

    protected VIPAreaPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showVIPTryAreas(List<VIPTryAreaBean> items) {
        // Relies on loadData having created dataList. A callback before the first loadData would
        // throw NullPointerException.
        dataList.clear();
        // only keep areas that contain courses
        for (int i = 0; i < items.size(); i++) {
            // For example, three areas with course lists of size 2, 0 and null yield a one-item
            // list holding only the first area.
            if (items.get(i).courseBeanList != null&&items.get(i).courseBeanList.size()>0) {
                dataList.add(items.get(i));
            }
        }
        adapter.setItems(dataList);
        showState(0);
        // No null check is needed here because initViews sets contentLayout before it calls
        // loadData.
        contentLayout.refreshComplete();
    }

    @Override
    public void showError() {
        // clearAdapter and stopRefresh both check for null, so these callbacks do not fail if the
        // views are not yet set up.
        clearAdapter();
        stopRefresh();
        showState(2);
    }


    @Override
    public void showEmpty() {
        clearAdapter();
        stopRefresh();
        showState(1);
    }


    @Override
    public void hideLoading() {
        // Same teardown as showError, but it ends on status 3.
        clearAdapter();
        stopRefresh();
        showState(3);
    }

    private void clearAdapter() {
        if(adapter != null){
            adapter.clearItems();
        }
    }

    private void stopRefresh() {
        if(contentLayout != null){
            contentLayout.refreshComplete();
        }
    }
}
