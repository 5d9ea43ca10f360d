/*
 * Click callback that also reports a view being attached and a page being selected.
 */
package com.garvavan.edu.ui.adapter;

import android.view.View;

public interface OnItemActionListener extends OnItemClickListener {
    void onViewAttached(View v);

    void onPageSelected(int position);
}
