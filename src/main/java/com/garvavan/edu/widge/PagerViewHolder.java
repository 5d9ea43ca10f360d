package com.garvavan.edu.widge;

import android.content.Context;
import android.view.View;

/**
 * @function: bind data to the view
 */
public interface PagerViewHolder<T> {
    /**
     * create item view
     */
    View createView(Context context);

    /**
     * bind data to item view
     */
    void onBind(Context context, int position, T data);
}
