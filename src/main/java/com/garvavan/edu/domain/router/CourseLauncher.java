/*
 * Opens a course detail screen. It pulls the product, price and group ids from the CourseData,
 * casts each to int, and forwards them with the type and semester flag to Navigator.openLink.
 */
package com.garvavan.edu.domain.router;

import android.app.Activity;
import android.content.Context;

import com.garvavan.edu.core.CourseDetailNavigator;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.navigation.Navigator;

public class CourseLauncher implements CourseDetailNavigator {
  @Override
  public void openCourseDetail(Activity context, String courseType, CourseData courseData, int isCurrentSemester) {
    Navigator.openLink(context, courseType,
            (int)courseData.getProductId(),
            (int)courseData.getPriceId(),
            (int)courseData.getGroupId(),isCurrentSemester);
  }

  /**
   * init does nothing here.
   */
  @Override
  public void init(Context context) {

  }
}
