package com.garvavan.ui.widget.popup;

import android.view.View;

public class PopupHelper {

    /**
     * Measures a popup's content before it is shown, so its size is known when placing it.
     */
    public static void prepare(View contentView) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(unspecified, unspecified);
    }
}
