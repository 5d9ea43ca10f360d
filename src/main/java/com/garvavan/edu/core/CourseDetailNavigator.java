package com.garvavan.edu.core;

import android.app.Activity;

import com.alibaba.android.arouter.d.e.d_2;
import com.garvavan.edu.core.entity.CourseData;

/**
 * 课程详情服务接口
 */
public interface CourseDetailNavigator extends d_2 {

  /**
   * Takes an Activity, not a Context, because a requestCode is passed along with the call.
   */
  void openCourseDetail(Activity activity, String courseNo, CourseData course, int requestCode);

}
