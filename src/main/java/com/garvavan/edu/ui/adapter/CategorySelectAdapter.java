/*
 * Shows a list of CourseCategoryData rows in a RecyclerView, marks the selected ones, and passes
 * row taps to an OnItemClickListener. The caller hands in the list with setItems, which redraws
 * every row; each bind reads the name and isSelected flag from the bean at that position. The
 * adapter never changes a bean's selection itself, so after a tap the listener's owner has to
 * update the flags and refresh the adapter for the highlight to move.
 */
package com.garvavan.edu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.edu.data.bean.CourseCategoryData;

import java.util.List;

/**
 * T is only a label: onBindViewHolder casts every element to CourseCategoryData, so a list of any
 * other type throws ClassCastException on the first bind.
 */
public class CategorySelectAdapter<T> extends RecyclerView.Adapter {
    private List<T> items;
    private Context context;
    public CategorySelectAdapter(Context context){
        this.context=context;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_select_parent, parent,false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder categoryViewHolder=(CategoryViewHolder)holder;
        CourseCategoryData data=(CourseCategoryData)items.get(position);
        // A null or empty name sets an empty string, so a recycled row never keeps the previous
        // row's title.
        if(!TextUtils.isEmpty(data.getName())){
            categoryViewHolder.title.setText(data.getName());
        }else{
            categoryViewHolder.title.setText("");
        }
        if(data.isSelected()){
            categoryViewHolder.title.setSelected(true);
            categoryViewHolder.title.setTextColor(context.getResources().getColor(R.color.black));
            categoryViewHolder.indicator.setVisibility(View.VISIBLE);
        }else{
            categoryViewHolder.title.setSelected(false);
            categoryViewHolder.title.setTextColor(context.getResources().getColor(R.color.color_878787));
            // INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected
            // rows lay out the same.
            categoryViewHolder.indicator.setVisibility(View.INVISIBLE);
        }
        categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items==null ? 0 :items.size();
    }

    private class CategoryViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public ImageView indicator;
        public CategoryViewHolder(View itemView) {
            super(itemView);
            title=(TextView)itemView.findViewById(R.id.tv_category_parent);
            indicator=(ImageView)itemView.findViewById(R.id.iv_indicator);
        }
    }
    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
}
