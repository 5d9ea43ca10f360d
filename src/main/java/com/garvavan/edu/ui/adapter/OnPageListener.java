/*
 * Click callback that also reports page changes and page scroll positions.
 */
package com.garvavan.edu.ui.adapter;

public interface OnPageListener extends OnItemClickListener {
    void onPageChanged(int position);

    void onPageScrolled(int position);
}
