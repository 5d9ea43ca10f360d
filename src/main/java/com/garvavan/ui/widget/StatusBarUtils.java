/*
 * On Lollipop and later, makes the status bar transparent and has the decor view lay out content
 * behind it; on earlier versions the method does nothing. apply is the same call. The optional
 * view gets the status bar height, read from the system dimen, added to its top padding so its
 * content clears the bar.
 */
package com.garvavan.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Draws the activity's content under a transparent status bar. A view given as offsetView is moved
 * down by the status bar height; null moves nothing.
 */
public class StatusBarUtils {

    public static void setStatusBar(Activity activity, View offsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (offsetView != null) {
            // Adds to the current top padding, so each call on the same view moves its content
            // down again.
            offsetView.setPadding(offsetView.getPaddingLeft(),
                    offsetView.getPaddingTop() + getStatusBarHeight(activity),
                    offsetView.getPaddingRight(), offsetView.getPaddingBottom());
        }
    }

    public static void apply(Activity activity, View offsetView) {
        setStatusBar(activity, offsetView);
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is not found, which leaves no offset.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
