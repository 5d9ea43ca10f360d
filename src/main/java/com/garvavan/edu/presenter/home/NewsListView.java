/*
 * NewsBean list view contract that adds an empty state, display of a single NewsBean, and hiding
 * of the loading indicator.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.edu.data.bean.NewsBean;

public interface NewsListView extends ListDataView<NewsBean> {

    void showEmpty();

    void showNews(NewsBean newsBeans);

    void hideLoading();
}
