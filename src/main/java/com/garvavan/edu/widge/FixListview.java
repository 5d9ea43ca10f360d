/*
 * ListView that measures its height to fit every row at once instead of scrolling inside a limited
 * height, which suits placing it inside a scrolling parent.
 */
package com.garvavan.edu.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 按全部内容高度测量的ListView
 */


public class FixListview extends ListView {

    public FixListview(Context context) {
        super(context);
    }

    public FixListview(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public FixListview(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public FixListview(Context context, AttributeSet attr, int defStyle, int defStyleRes) {
        super(context, attr, defStyle, defStyleRes);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed on unchanged; Integer.MAX_VALUE >> 2 is the largest size that
        // fits the MeasureSpec size bits, whose top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
