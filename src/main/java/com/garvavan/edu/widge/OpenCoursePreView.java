/*
 * Frame layout that holds a SimpleDraweeView inflated from the open_course_pre_pic layout.
 */
package com.garvavan.edu.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;

public class OpenCoursePreView extends FrameLayout {

    private SimpleDraweeView simpleDraweeView;

    public OpenCoursePreView(Context context) {
        super(context);
    }

    public OpenCoursePreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenCoursePreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initContent(Context context) {
        // Passing false uses this layout only for the new view's layout params and does not add it
        // as a child; the cast requires that layout's root to be a SimpleDraweeView.
        simpleDraweeView= (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.open_course_pre_pic,this,false);
    }
}
