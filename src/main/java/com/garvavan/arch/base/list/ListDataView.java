package com.garvavan.arch.base.list;

import com.garvavan.arch.base.MvpView;

import java.util.List;

public interface ListDataView<T> extends MvpView {

    /**
     * 展示数据列表
     *
     * @param items
     * @param isLoadMore 是否为加载更多（追加到列表末尾）
     */
    void showItems(List<T> items, boolean isLoadMore);

    /**
     * 展示错误状态
     *
     * @param isFirstPage=true有错误视图展示
     */
    void showErrorState(boolean isFirstPage);

    /**
     * 展示空数据状态
     *
     * @param isFirstPage=true有空数据视图展示
     */
    void showEmptyState(boolean isFirstPage);

    /**
     * Receives the has-more flag; the list activity uses it to switch preloading of the next page.
     */
    void setLoadingMore(boolean b);

    /**
     * 展示正常内容（比如对于下拉刷新）
     */

    void showContent();
}
