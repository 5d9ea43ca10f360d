package com.garvavan.ui.widget;

import android.view.View;

public class PaddingUtils {

    /**
     * The view's padding as {left, top, right, bottom}.
     */
    public static int[] getPadding(View view) {
        return new int[]{view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
    }
}
