package com.garvavan.edu.presenter.course;

import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.edu.common.response.Response;

/**
 * List view whose items are Response objects, with separate empty and error states.
 */
public abstract interface CourseListView extends ListDataView<Response>
{
  public abstract void showEmptyList();

  public abstract void showListError();
}
