/*
 * CourseData list view contract that adds a NewsBean banner, empty and error states, loading
 * control and a way to hide the header and footer.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.NewsBean;

import java.util.List;

public interface HomeCourseListView extends ListDataView<CourseData> {
    void showEmpty();

    void showBanner(List<NewsBean> newsBeanList);

    void setLoadingVisible(boolean show);

    void hideHeaderAndFooter();


    void showError();

    void hideLoading();
}
