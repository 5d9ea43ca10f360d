/*
 * ARouter provider contract for navigation: opening a course from its data object or from a number
 * string, and opening a user's profile from a UserInfo.
 */
package com.garvavan.edu.core;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.UserInfo;

/**
 * 课程详情服务接口
 */

public interface CourseLauncher extends IProvider {

    void openCourse(Context context, CourseData courseData);
    void openProfile(Context context, UserInfo info);

    void openCourseByNo(Context context, String refId);
}
