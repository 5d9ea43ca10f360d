package com.garvavan.edu.live.widget;

import android.app.Activity;
import android.view.WindowManager;

import com.garvavan.edu.widge.video.UIHelper;

/**
 * Window settings of the rooms while a video plays. Every method takes a null activity (a
 * presenter whose view has gone) and then does nothing.
 */
public class ScreenHelper {

    /**
     * Full screen hides the status bar; leaving it shows the bar again.
     */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (activity == null) return;
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * type 0 is portrait and 1 landscape (ScreenOrientation values).
     */
    public static void setScreenMode(Activity activity, int type) {
        if (activity == null) return;
        UIHelper.changeOrien(activity, type);
    }

    /**
     * Keeps the screen on while playing.
     */
    public static void setPlaying(Activity activity, boolean playing) {
        if (activity == null) return;
        if (playing) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
