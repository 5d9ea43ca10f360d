package com.garvavan.ui.widget;

import android.app.Activity;
import android.view.View;

/**
 * Window setup of full-screen rooms: content under a transparent status bar.
 */
public class WindowHelper {

    public static void setup(Activity activity, View offsetView) {
        StatusBarUtils.setStatusBar(activity, offsetView);
    }
}
