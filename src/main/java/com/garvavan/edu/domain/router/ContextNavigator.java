/*
 * Implements the core CourseLauncher by forwarding each call to static Navigator methods and keeps
 * no state of its own.
 */
package com.garvavan.edu.domain.router;

import android.content.Context;

import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.navigation.Navigator;

public class ContextNavigator implements com.garvavan.edu.core.CourseLauncher {
  @Override
  public void openCourse(Context context, CourseData course) {
    Navigator.openCourse(context, course);
  }

  @Override
  public void openProfile(Context context, UserInfo user) {
    // Opening a profile routes to the online service screen with the given user.
    Navigator.openOnlineService(context,user);
  }

  @Override
  public void openCourseByNo(Context context,String url) {
    // The url argument is handed to openTeacherDetail.
    Navigator.openTeacherDetail(context,url);
  }

  @Override
  public void init(Context context) {
    // The returned application context is discarded, so init stores nothing.
    context.getApplicationContext();
  }
}
