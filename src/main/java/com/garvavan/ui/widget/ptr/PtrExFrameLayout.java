package com.garvavan.ui.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * PtrFrameLayout that can work inside or around horizontal scrollers, and ends a failed refresh
 * the same way as a finished one.
 */
public class PtrExFrameLayout extends PtrFrameLayout {

    public PtrExFrameLayout(Context context) {
        super(context);
    }

    public PtrExFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrExFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * With true, a mostly horizontal move goes to the child (banners, horizontal lists) instead of
     * starting a pull.
     */
    public void setHasHorizonScrollChild(boolean hasHorizonScrollChild) {
        disableWhenHorizontalMove(hasHorizonScrollChild);
    }

    public void refreshFailed() {
        refreshComplete();
    }
}
