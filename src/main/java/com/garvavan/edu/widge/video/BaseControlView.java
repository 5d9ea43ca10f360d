/*
 * Contract for control layers that inflate their own view for a given parent container.
 */
package com.garvavan.edu.widge.video;

import android.view.View;
import android.view.ViewGroup;

public interface BaseControlView {
    /**
     * 创建View
     */
    View createView(ViewGroup container);
}
