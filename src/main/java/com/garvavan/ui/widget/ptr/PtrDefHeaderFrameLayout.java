/*
 * Each of the three constructors runs its superclass constructor and then installs the library's
 * classic header. The header is set as the header view and also added as a UI handler, so it is
 * drawn and also told how the pull and refresh progress.
 */
package com.garvavan.ui.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * PtrExFrameLayout with the library's classic header (arrow, text and last update time).
 */
public class PtrDefHeaderFrameLayout extends PtrExFrameLayout {

    public PtrDefHeaderFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public PtrDefHeaderFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public PtrDefHeaderFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    private void initHeader() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        setHeaderView(header);
        // Without this registration the header would be shown but would not follow the pull.
        addPtrUIHandler(header);
    }
}
