package com.garvavan.edu.presenter.course;

import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.edu.common.response.Response;

/**
 * List view of courses, with separate empty and error states.
 */
public abstract interface CourseListView extends ListDataView<com.garvavan.edu.core.entity.CourseData>
{
  public abstract void showEmptyList();

  public abstract void showListError();
}
