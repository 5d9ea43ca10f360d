/*
 * Callback that receives the adapter position of a clicked item.
 */
package com.garvavan.edu.ui.adapter;

public interface OnItemClickListener {
    void onItemClick(int position);
}
