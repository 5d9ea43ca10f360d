/*
 * Wraps an item view and caches child lookups by id, so repeated binding does not walk the view
 * tree again. The setters look up a child through that cache and skip the update when the id is
 * not found.
 */
package com.garvavan.ui.widget.a;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder
 *
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<View>();
    private SparseArray<Object> tags = new SparseArray<Object>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 通过id寻找子view
     */
    public <V extends View> V findView(int id) {
        View view = views.get(id);
        // A missing id is stored as null, which reads back as a miss, so it is searched again on
        // each call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: a view of another type surfaces as a ClassCastException at the caller's
        // assignment.
        return (V) view;
    }

    /**
     * 获得View holder的资源
     */
    public Resources getResources() {
        return itemView.getResources();
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * 为格式话的字符串赋值
     */
    public void setSpannedText(int id, Spanned content) {
        TextView textView = findView(id);
        if (textView != null) {
            textView.setText(content);
        }
    }

    /**
     * 为字符串赋值
     */
    public void setText(int id, String content) {
        TextView textView = findView(id);
        if (textView != null) {
            textView.setText(content);
        }
    }

    public void setImageResource(int id, int resId) {
        ImageView image = (ImageView) findView(id);
        if (image != null) {
            image.setImageResource(resId);
        }
    }

}
