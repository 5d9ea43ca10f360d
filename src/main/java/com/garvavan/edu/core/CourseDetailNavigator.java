/*
 * ARouter provider contract for opening a course detail screen from an activity, with a request
 * code for the result.
 */
package com.garvavan.edu.core;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garvavan.edu.core.entity.CourseData;

/**
 * 课程详情服务接口
 */
public interface CourseDetailNavigator extends IProvider {

  void openCourseDetail(Activity activity, String courseNo, CourseData course, int requestCode);

}
