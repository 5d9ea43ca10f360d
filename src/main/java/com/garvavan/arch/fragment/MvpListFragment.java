/*
 * Base list screen that shows items from the presenter in a RecyclerView inside a pull-to-refresh
 * layout, with optional paging while scrolling. onCreateView and onViewCreated inflate the layout
 * and find its widgets. onActivityCreated then builds the adapter and, if init is enabled, wires
 * refresh and load-more to the presenter's requestData (true from a refresh, false from paging).
 * The presenter replies through the ListDataView methods, which replace or append adapter items
 * and switch the status shown.
 */
package com.garvavan.arch.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garvavan.arch.R;
import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.b.LoadMoreHelper;
import com.garvavan.ui.widget.b.RecyclerLoadMoreHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * P must be a BaseListPresenter because refresh and load-more call requestData on it.
 */
public abstract class MvpListFragment<T,P extends BaseListPresenter> extends MvpFragment<P> implements ListDataView<T> {

    private PtrFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    protected HeaderFooterAdapter<T> adapter;
    private RecyclerView.LayoutManager layoutManager;

    private LoadMoreHelper<RecyclerView> loadMoreHelper;


    private String keyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container, as fragments require. The layout must contain
        // the layout_content and recyclerview ids looked up in onViewCreated.
        return inflater.inflate(R.layout.layout_mvplistactivity,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These fields stay null until this point, so any code that reaches them earlier would
        // fail.
        refreshLayout = view.findViewById(R.id.layout_content);
        recyclerView = view.findViewById(R.id.recyclerview);

        if (!TextUtils.isEmpty(keyword)){

        }
    }

    public PtrFrameLayout getRefreshLayout() {
        return refreshLayout;
    }


    public HeaderFooterAdapter<T> getAdapter() {
        return adapter;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // initRecycler uses recyclerView, which is only assigned in onViewCreated, so that must
        // have run first. super.onActivityCreated must run before setupContent because it creates the presenter.
        initRecycler();

        if (isInitEnabled()) {
            setupContent();
        }
    }

    private void setupContent() {

        // When createPresenter returned null, this skips everything: no refresh handler, no
        // load-more helper and no initial status.
        if (null!=presenter){

            getStatusContainer().setAlwaysShowContent(true);

            showContent();

            if (isRefreshEnabled()){
                // A pull-down gesture runs onRefresh, which subclasses may override.
                refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
                    @Override
                    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                        onRefresh();
                    }
                });
            }else{
                // With refresh turned off, no handler is set and the layout is disabled.
                refreshLayout.setEnabled(false);
            }


            if (isLoadMoreEnabled()){

                // The helper is created only here, so setLoadingMore has no effect until
                // setupContent has run with load-more enabled.
                loadMoreHelper = new RecyclerLoadMoreHelper(recyclerView,presenter.getPageSize(),1.0F);

                loadMoreHelper.setListener(new LoadMoreHelper.LoadMoreListener() {
                    @Override
                    public void onPreload() {
                        ((BaseListPresenter)presenter).requestData(false);
                    }

                    @Override
                    public void onReachEnd() {
                        // At the end of the list this shows a short toast instead of requesting
                        // more.
                        Toast.makeText(getActivity(),"没有更多了",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }


    protected void onRefresh() {
        // Sets status 4 and then asks the presenter for a refresh with requestData(true).
        setStatus2(4);
        ((BaseListPresenter)presenter).requestData(true);
    }


    private void initRecycler() {
        // Runs on every onActivityCreated and replaces the adapter. createAdapter must not return
        // null, because showItems and the state methods call into adapter without a check.
        adapter = createAdapter();
        layoutManager = createLayoutManager();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }


    protected abstract HeaderFooterAdapter createAdapter();

    @Override
    public void showItems(List<T> items, boolean loadMore) {
        // With loadMore true, the items are appended. With false, the list is replaced, the
        // refresh is ended and the view scrolls back to the top.
        if(loadMore){
            adapter.addItems(items);
        }else{
            finishRefresh(false);
            adapter.setItems(items);
            if (items==null || items.size()==0){
                // For example, an empty refresh result: finishRefresh sets status 0, then this
                // line sets status 1, so status 1 is what the user sees.
                setStatus2(1);
            }else {
                //回到顶部
                recyclerView.scrollToPosition(0);
            }
        }
    }

    public void clearList(){
        if (null!=adapter){
            adapter.clear();
        }
    }

    @Override
    public void showEmptyState(boolean loadMore) {
        finishRefresh(false);
        // finishRefresh always runs, but the list is cleared and status 2 is set only when
        // loadMore is true. A refresh (false) keeps the current items and ends at status 0.
        if(loadMore){
            adapter.clear();
            setStatus2(2);
        }
    }

    @Override
    public void showErrorState(boolean loadMore) {
        finishRefresh(false);
        // Same pattern as showEmptyState, but with status 3 for the loadMore case.
        if(loadMore){
            adapter.clear();
            setStatus2(3);
        }
    }

    @Override
    public void setLoadingMore(boolean loadingMore) {
        // Does nothing when load-more is disabled or the helper has not been created yet.
        if (isLoadMoreEnabled()){
            if (null!=loadMoreHelper){
                loadMoreHelper.setPreloadEnabled(loadingMore);
            }
        }
    }

    @Override
    public void showContent() {
        setStatus2(4);
    }


    public void setKeyword(String keyword) {
        this.keyword=keyword;
        if (!TextUtils.isEmpty(this.keyword)){
            if (null!=refreshLayout){

            }

        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }


    protected RecyclerView.LayoutManager createLayoutManager(){
        return new LinearLayoutManager(getActivity());
    }


    protected void finishRefresh(boolean showNoMore){
        // Before onViewCreated, refreshLayout is null and nothing happens. After that, status 0 is
        // set and the pull-to-refresh indicator is completed.
        if (refreshLayout!=null){

            setStatus2(0);
            refreshLayout.refreshComplete();
        }

    }


    /**
     *  是否允许初始化内容
     */
    protected boolean isInitEnabled(){
        // Override to return false to skip setupContent entirely.
        return true;
    }

    /**
     * 是否允许下拉刷新
     */
    protected boolean isRefreshEnabled(){
        // This is read only once, in setupContent, so changing the answer later has no effect.
        return true;
    }

    /**
     * 是否允许加载更多
     */
    protected boolean isLoadMoreEnabled(){
        // Checked both in setupContent and on every setLoadingMore call.
        return true;
    }
}
