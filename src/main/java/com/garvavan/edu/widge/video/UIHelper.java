/*
 * Maps a ScreenOrientation code to the activity's requested orientation. VERTICAL becomes portrait
 * and HORIZONTAL becomes landscape.
 */
package com.garvavan.edu.widge.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class UIHelper {
    public static void changeOrien(Activity activity, int fullScreen) {
        switch (fullScreen){
            case ScreenOrientation.VERTICAL:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case ScreenOrientation.HORIZONTAL:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            // Any other value leaves the requested orientation unchanged.
            default:
                break;
        }
    }
}
