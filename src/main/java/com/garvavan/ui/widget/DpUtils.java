package com.garvavan.ui.widget;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

/**
 * dp/sp conversions, and sizes scaled from the design draft (setDesignSize) to the screen width.
 */
public class DpUtils {

    private static DpUtils instance;

    private final Application application;
    private int designWidth;

    private DpUtils(Application application) {
        this.application = application;
    }

    public static synchronized DpUtils getInstance(Application application) {
        if (instance == null) {
            instance = new DpUtils(application);
        }
        return instance;
    }

    /**
     * The instance made by getInstance(Application).
     */
    public static DpUtils getInstance() {
        return instance;
    }

    public void setDesignSize(int width, int height) {
        this.designWidth = width;
    }

    /**
     * A length of the design draft in screen pixels, scaled by screen width / design width.
     */
    public int toPx(int designPx) {
        return Math.round(designPx * (float) getScreenWidth(application.getResources()) / designWidth);
    }

    /**
     * Height that keeps the designW:designH ratio at the given width; width -1 is the screen width.
     */
    public int adapt(int width, int designW, int designH) {
        int realWidth = width < 0 ? getScreenWidth(application.getResources()) : width;
        return Math.round(realWidth * (float) designH / designW);
    }

    public static float dp2px(Context context, float dp) {
        return dp2px(context.getResources(), dp);
    }

    public static float dp2px(Resources resources, float dp) {
        return dp * resources.getDisplayMetrics().density;
    }

    public static float dipToPx(Context context, float dp) {
        return dp2px(context.getResources(), dp);
    }

    public static float dpToPx(Resources resources, int dp) {
        return dp2px(resources, dp);
    }

    public static float sp2px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth(Resources resources) {
        return resources.getDisplayMetrics().widthPixels;
    }
}
