/*
 * View callbacks for switching the search screen between its history list and its empty-history
 * state.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.arch.base.MvpView;

public abstract interface CourseSearchView extends MvpView
{
  public abstract void showEmptySearchHistory();

  public abstract void showSearchHistory();
}
