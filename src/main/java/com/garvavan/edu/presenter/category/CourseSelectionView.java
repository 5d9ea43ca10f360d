/*
 * Declares a list view of course selections that, beyond the shared list-view methods, can be
 * given a whole selection list at once or told to show its empty state.
 */
package com.garvavan.edu.presenter.category;

import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.edu.data.bean.CourseSelectionBean;

import java.util.List;

public interface CourseSelectionView extends ListDataView<CourseSelectionBean> {
    void showSelections(List<CourseSelectionBean> data);
    void showSelectionEmpty();
}
