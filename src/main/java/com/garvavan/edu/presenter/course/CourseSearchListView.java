/*
 * List view of course search results that adds one callback for a search with no results.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.edu.core.entity.CourseData;

public abstract interface CourseSearchListView extends ListDataView<CourseData>
{
  public abstract void showEmptyResult();
}
