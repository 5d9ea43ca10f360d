/*
 * Lets an adapter supply its own tab view; returning null falls back to titles and icons.
 */
package com.garvavan.customtablayout;

import android.view.View;
import android.view.ViewGroup;

public interface ViewProvider {
    View createView(int position , ViewGroup container);
}
