/*
 * Turns list requests into page loads: requestData resets or advances a PageState. Its callback
 * sends page numbers to loadPage, results to view.showItems and has-more changes to
 * view.setLoadingMore. A subclass fetches the page in loadPage, then reports through showData or
 * handleRequestError.
 */
package com.garvavan.arch.base.list;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.edu.common.display.NetworkUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.ui.widget.b.PageState;

import java.util.List;

public abstract class BaseListPresenter<T, V extends ListDataView> extends BasePresenter<V> {

    /**
     * Built in a field initializer, so getFirstPage and getPageSize run before subclass fields are
     * set and must not depend on them.
     */
    private PageState<T> listController = new PageState<T>(getFirstPage(), getPageSize(), new PageState.Callback<T>() {
        @Override
        public void onHasMoreChanged(boolean hasMore) {
            try {
                view.setLoadingMore(hasMore);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onLoadPage(int page) {
            loadPage(page);
        }

        @Override
        public void onDataReady(List<T> items, boolean isLoadMore) {
            view.showItems(items, isLoadMore);
        }
    });

    protected abstract void loadPage(int page);

    public final void requestData(boolean isRefresh) {
        if (isRefresh) {
            listController.reset();
        } else {
            listController.loadNextPage();
        }
    }

    protected void handleRequestError(int page, Response response) {
        // With first page 1, for example, a failure on page 3 gives false, and the view keeps its
        // rows.
        boolean isFirstPage = page == getFirstPage();
        if (NetworkUtils.getNetworkType(this.getActivity()) == NetworkUtils.TYPE_NONE || response.getCode() == Response.NETWORK_ERROR) {
            view.showErrorState(isFirstPage);
        } else {
            view.showEmptyState(isFirstPage);
        }
    }

    protected void showData(List<T> items, int loadingPage) {
        listController.onDataLoaded(items, loadingPage);
    }

    protected abstract int getFirstPage();

    public abstract int getPageSize();
}
