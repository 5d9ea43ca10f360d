/*
 * Declares the callbacks a presenter uses to drive the course announcement screen: delivering the
 * announce data response and switching among loading, content, empty, network-error and
 * general-error states.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.data.bean.AnnounceCourseData;

public abstract interface CourseAnnounceView extends MvpView
{
  public abstract void showAnnounceData(Response<AnnounceCourseData> paramResponse);

  public abstract void showLoading();

  public abstract void hideLoading();

  public abstract void showCourseEmpty();

  public abstract void showNetError();

  public abstract void reloadContent();

  public abstract void showError();

  public abstract void showContent();
}
