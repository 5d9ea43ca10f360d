/*
 * List view contract for CourseData items that adds an empty state and control of the loading
 * indicator.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.edu.core.entity.CourseData;

public interface CourseListView extends ListDataView<CourseData> {
    void showEmpty();


    void setLoadingVisible(boolean show);

    void hideLoading();



}
