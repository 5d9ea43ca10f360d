package com.garvavan.edu.presenter.course;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.core.entity.TeacherInfoBean;

/**
 * The course video presenter drives this view: course data, teacher info, follow state, selected
 * tab and loading/error/content states.
 */
public interface CourseVideoView extends MvpView {


  void setFollowed(boolean set);

  /**
   * Hide loading progress
   */
  void hideLoading();

  /**
   * Show error state
   */
  void showError();

  /**
   * Show course video info obtained from presenter
   */
  void showCourseVideo(CourseVideoBean courseVideoBean);

  /**
   * Show teacher info obtained from presenter
   */
  void showTeacherInfo(TeacherInfoBean teacherInfoBean);

  void setSelectedTab(int position);
  void showContent();
}
