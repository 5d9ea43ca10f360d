/*
 * Holds a backing list and offers add, insert, replace and clear, each followed by the matching
 * RecyclerView notification. Insert notifications are shifted by getHeaderCount, so subclasses
 * with leading rows report the right adapter positions.
 */
package com.garvavan.ui.widget.a;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的列表adapter，包含列表的基本操作
 */
public class ItemListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> items = new ArrayList<T>();

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns no holder; subclasses provide creation and binding.
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * 增加一项
     *
     * @param item 增加的项
     */
    public void addItem(T item){
        final int posStart = items.size();
        items.add(item);
        // E.g. with one header and 3 items, the new item sits at index 3 and is reported at
        // adapter position 4.
        notifyItemRangeInserted(posStart + getHeaderCount(), 1);
    }

    /**
     * 增加多项至adapter尾部
     *
     * @param items 增加的项
     */
    public void addItems(List<T> items){
        insertItems(items, this.items.size());
    }

    /**
     * 从特定位置插入项
     */
    public void insertItems(List<T> items, int pos){
        // A position past the end is clamped to append at the end; a negative one makes the
        // indexed addAll throw.
        if(pos >= this.items.size()){
            pos = this.items.size();
            this.items.addAll(items);
        }else{
            this.items.addAll(pos, items);
        }
        // items here is the parameter, so the count is the number inserted.
        notifyItemRangeInserted(pos + getHeaderCount(), items.size());
    }

    /**
     * 重置项（列表使用新项中替换原列表）
     */
    public void setItems(List<T> items){
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * 清空所有项
     */
    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * 获得特定位置上的项
     *
     * @param position 位置
     */
    public T getItem(int position) {
        return items.get(position);
    }

    protected int getHeaderCount() {
        return 0;
    }

    /**
     * Subclasses whose getItemCount uses getTotalCount must override this too, or the two calls
     * recurse.
     */
    public int getTotalCount(){
        return getItemCount();
    }
}
