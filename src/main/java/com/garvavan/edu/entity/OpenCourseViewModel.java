/*
 * Specialises BaseViewModel to CourseData without adding any members.
 */
package com.garvavan.edu.entity;

import com.garvavan.arch.viewmodel.BaseViewModel;
import com.garvavan.edu.core.entity.CourseData;

public class OpenCourseViewModel extends BaseViewModel<CourseData> {
}
