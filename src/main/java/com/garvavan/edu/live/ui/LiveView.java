/*
 * Declares the callbacks a presenter uses to show a course video, set the playing state, or show
 * the empty, error and refreshing states.
 */
package com.garvavan.edu.live.ui;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.core.entity.CourseVideoBean;

public interface LiveView extends MvpView {

    void showCourseVideo(CourseVideoBean video);

    void setPlaying(boolean b);

    void showEmpty();

    void showError();

    void showRefreshing();
}
