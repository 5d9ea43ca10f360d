/*
 * Shows the status of one CourseData. onCreate and setCourseData both call refreshView. While the
 * presenter is active, refreshView shows the course for status 2 and an empty status for any other
 * value.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;

public class OpenCourseStatusPresenter extends BasePresenter<OpenCourseStatusView> {
    UserSession userManager;

    private CourseData courseData;


    @Override
    public void onCreate() {
        super.onCreate();
        refreshView();
    }

    private void refreshView() {
        if (isActive()) {
            // courseData is read without a null check, so it must be set before refreshView runs
            // while the presenter is active.
            switch (courseData.getCourseStatus()) {

                case 2:
                    view.showCourseStatus(courseData);
                    break;
                default:
                    view.showEmptyStatus();
                    break;

            }

        }
    }

    public void setCourseData(CourseData courseData) {
        this.courseData = courseData;
        this.refreshView();
    }
}
