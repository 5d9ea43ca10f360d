/*
 * Tracks paged loading. reset asks for startPage again, and loadNextPage asks for currentPage + 1
 * unless a load is running or no pages are left. The owner reports each result through
 * onDataLoaded, which clears the loading flag, updates the page and hasMore, then forwards the
 * data and the hasMore state to the Callback. Each onLoadPage request must be answered with
 * onDataLoaded, or loadNextPage stays blocked.
 */
package com.garvavan.ui.widget.b;

import java.util.List;

/**
 * 控制加载列表时页数的类
 *
 */
public class PageState<T> {

    private int startPage;      //初始页码
    private int currentPage;    //当前页码
    private int pageSize;       //每一页的数量
    private boolean hasMore = true;     //判断是否还有下一页
    private boolean enabled = true;     //可以加载下一页
    private boolean loading;            //正在加载
    private Callback<T> callback;       //回调函数

    public PageState(int startPage, int pageSize, Callback<T> callback) {
        this.startPage = startPage;
        this.currentPage = startPage;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    public int getStartPage() {
        return startPage;
    }

    /**
     * 重置
     */
    public void reset() {
        // reset ignores the loading flag but sets it, so loadNextPage waits for the reset's
        // result.
        loading = true;
        currentPage = startPage;
        hasMore = true;
        if (callback != null) {
            try {
                callback.onHasMoreChanged(true);
            } catch (Exception e) {
                // Exceptions from onHasMoreChanged are caught here only; those raised in
                // onDataLoaded propagate.
                e.printStackTrace();
            }
            callback.onLoadPage(currentPage);
        }
    }

    /**
     * 设置是否可以加载下一页
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void onDataLoaded(List<T> data, int page) {
        loading = false;
        // While disabled, the page is recorded and hasMore is left unchanged.
        if (!enabled) {
            currentPage = page;
        } else if (data == null) {
            // A null result ends paging and keeps currentPage.
            hasMore = false;
        } else if (data.size() >= 0) {
            currentPage = page;
            // A short page ends paging; e.g. with pageSize 20, 20 items keep hasMore true and 7
            // set it false.
            hasMore = data.size() >= pageSize;
        }
        if (callback != null) {
            // append is false for the start page, so a reset replaces the list.
            callback.onDataReady(data, page > startPage);
            callback.onHasMoreChanged(hasMore);
        }
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        if (!hasMore || loading) {
            return;
        }
        loading = true;
        if (callback != null) {
            callback.onLoadPage(currentPage + 1);
        }
    }

    /**
     * 回调
     */
    public interface Callback<T> {
        void onLoadPage(int page);

        void onDataReady(List<T> data, boolean append);

        void onHasMoreChanged(boolean hasMore);
    }
}
