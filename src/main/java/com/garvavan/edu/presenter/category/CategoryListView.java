/*
 * Declares the view for the category course list: the shared list-view methods plus an empty state
 * the presenter shows when a result is null.
 */
package com.garvavan.edu.presenter.category;

import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.edu.core.entity.CourseData;

public interface CategoryListView extends ListDataView<CourseData> {

    void showEmptyView();
}
