/*
 * Callbacks for a course status display: show one course's status, or an empty state.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.core.entity.CourseData;

public interface OpenCourseStatusView extends MvpView {
    void showCourseStatus(CourseData onlineStatusBean);

    void showEmptyStatus();
}
