/*
 * Shows the label beans of a category as selectable rows and reports taps to an
 * OnItemClickListener by position. The list comes in through setItems, which stores the caller's
 * list as is and redraws all rows. Each bind styles the row from the bean's isSelected flag,
 * setting the selected state on both the title and its container so their state-based drawables
 * change together.
 */
package com.garvavan.edu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.edu.data.bean.CourseCategoryData;

import java.util.List;

/**
 * Every element is cast to CourseCategoryData.LabelsBean in onBindViewHolder, whatever T is, so
 * the list must hold those beans.
 */
public class CategorySelectChildAdapter<T> extends RecyclerView.Adapter {
    private List<T> items;
    private Context context;
    public CategorySelectChildAdapter(Context context){
        this.context=context;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new ChildViewHolder(View.inflate(parent.getContext(), R.layout.item_category_select_child, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChildViewHolder cateholder=(ChildViewHolder)holder;
        CourseCategoryData.LabelsBean bean=(CourseCategoryData.LabelsBean)items.get(position);
        // The name is set as given, with no empty check, unlike CategorySelectAdapter, which swaps
        // an empty name for an empty string.
        cateholder.title.setText(bean.getName());
        if(bean.isSelected()){
            cateholder.title.setSelected(true);
            cateholder.title.setTextColor(context.getResources().getColor(R.color.category_tab_selected));
            cateholder.container.setSelected(true);
        }else{
            cateholder.title.setSelected(false);
            cateholder.container.setSelected(false);
            cateholder.title.setTextColor(context.getResources().getColor(R.color.category_select_text_color));
        }
        cateholder.itemView.setOnClickListener(new View.OnClickListener() {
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
        return items==null?0:items.size();
    }

    private class ChildViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public ImageView indicator;
        public RelativeLayout container;
        public ChildViewHolder(View itemView) {
            super(itemView);
            title=(TextView)itemView.findViewById(R.id.tv_category_parent);
            indicator=(ImageView)itemView.findViewById(R.id.iv_category_icon);
            container=(RelativeLayout)itemView.findViewById(R.id.ll_category_container);
        }
    }
    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
}
