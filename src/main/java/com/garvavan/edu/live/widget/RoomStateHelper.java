package com.garvavan.edu.live.widget;

import android.app.Activity;

/**
 * Window state of the playback room: live (the video fills the screen) and the screen mode
 * (0 portrait, 1 landscape).
 */
public class RoomStateHelper {

    public static void update(Activity activity, boolean live) {
        ScreenHelper.setFullScreen(activity, live);
    }

    public static void updateState(Activity activity, int state) {
        ScreenHelper.setScreenMode(activity, state);
    }
}
