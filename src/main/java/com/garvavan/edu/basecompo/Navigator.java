/*
 * Static entry points that move the app between screens through ARouter paths. Course, profile and
 * course-detail actions first look up a service object by path and do nothing when the router
 * returns null. Room and login screens are opened by navigating straight to an activity route,
 * with CourseData attached as a Parcelable under the key courseData.
 */
package com.garvavan.edu.basecompo;

import android.app.Activity;
import android.content.Context;

import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.core.CourseDetailNavigator;
import com.garvavan.edu.core.CourseLauncher;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.UserInfo;

public class Navigator {

    /**
     * courseNo is passed unchanged to CourseLauncher.openCourseByNo; if no launcher is found, the
     * call does nothing.
     */
    public static void openUrl(Context context, String courseNo ) {
        CourseLauncher courseLauncher = (CourseLauncher) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/app/nav/provider").navigation();
        if (courseLauncher != null) {
            courseLauncher.openCourseByNo(context, courseNo);
        }
    }

    public static void openCourse(Context context, CourseData courseData ) {
        CourseLauncher courseLauncher = (CourseLauncher) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/app/nav/provider").navigation();
        if (courseLauncher != null) {
            courseLauncher.openCourse(context, courseData);
        }
    }

    public static void openUserInfo(Context context, UserInfo userInfo) {
        CourseLauncher courseLauncher = (CourseLauncher) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/app/nav/provider").navigation();
        if (courseLauncher != null) {
            courseLauncher.openProfile(context, userInfo);
        }
    }

    /**
     * ARouter receives the activity and 5 as the request code, so the result is delivered to that
     * activity's onActivityResult.
     */
    public static void openLoginSelect(Activity activity) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/app/activity/login_select")
                .navigation(activity, 5);
    }

    // Course type 5 goes to a live or playback room by room type, course type 4 to the gt room.
    public static void openCourseByType(Context context, CourseData courseData) {
        // Any other course type matches neither branch and opens nothing; courseData must not be
        // null, since its type is read first.
        if (courseData.getCourseType() == 5) {
            // Example: course type 5 with room type 0 opens the live room, while type 5 with room
            // type 2 opens the playback room.
            if (courseData.getRoomType() == 0) {
                openLiveRoom(context, courseData);
            } else {
                openPlaybackRoom(context, courseData);
            }
        } else if (courseData.getCourseType() == 4) {
            openGtRoom(context, courseData);
        }
    }

    /**
     * All three room routes use the same extra key, courseData, so a change to the key has to be
     * made in each of them.
     */
    public static void openLiveRoom(Context context, CourseData courseData) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/live/path/compo_live/room")
                .withParcelable("courseData", courseData)
                .navigation(context);
    }

    public static void openPlaybackRoom(Context context, CourseData courseData) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/live/path/compo_live/playbackroom")
                .withParcelable("courseData", courseData)
                .navigation(context);
    }

    public static void openGtRoom(Context context, CourseData courseData) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/live/path/compo_live/gtroom")
                .withParcelable("courseData", courseData)
                .navigation(context);
    }

    public static void buyCourse(Activity activity, String userNo, CourseData courseData) {
        // BuyState ids are set only after the detail navigator is found, and before the detail
        // screen opens; a failed lookup leaves the previous ids in place.
        CourseDetailNavigator courseDetailNavigator = (CourseDetailNavigator) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/app/course/provider").navigation();
        if (courseDetailNavigator != null) {
            BuyState.setIds(courseData.getProductId(), courseData.getGroupId(), courseData.getPriceId());
            courseDetailNavigator.openCourseDetail(activity, userNo, courseData,0);
        }
    }
}
