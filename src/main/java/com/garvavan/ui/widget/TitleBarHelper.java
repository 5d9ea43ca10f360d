package com.garvavan.ui.widget;

import android.app.Activity;
import android.view.View;

/**
 * Lets a screen's own title area sit under the transparent status bar.
 */
public class TitleBarHelper {

    public static void init(Activity activity, View titleView) {
        StatusBarUtils.setStatusBar(activity, titleView);
    }
}
