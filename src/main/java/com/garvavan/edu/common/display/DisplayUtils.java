/*
 * Converts dp to pixels using the display density and reads screen sizes from display metrics.
 */
package com.garvavan.edu.common.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float dipToPx(Resources resources, float dip) {
        // This variant returns the raw float product and does no rounding.
        return dip * resources.getDisplayMetrics().density;
    }

    public static int getScreenWidth(Resources resources) {
        return resources.getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the navigation bar: the real screen height less the usable height, 0 without one.
     */
    public static int getNavigationBarHeight(Activity activity) {
        DisplayMetrics usable = new DisplayMetrics();
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        // The usable metrics exclude system decorations while the real metrics do not. The clamp
        // keeps the result from going negative.
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }
}
