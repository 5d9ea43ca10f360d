/*
 * Lists the lessons of a course with name, introduction and a play icon, marks the lesson that is
 * playing, and reports play-icon taps to an OnItemClickListener by position. Each bind reads a
 * CourseSelectionBean from the list set by setItems. The mode set with setMode decides whether the
 * icon is a tappable play button or a lock with no handler.
 */
package com.garvavan.edu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.edu.data.bean.CourseSelectionBean;

import java.util.List;

public class CourseIntroAdapter<T> extends RecyclerView.Adapter {
    private List<T> items;
    private Context context;
    /**
     * Starts at 0, so every row shows the lock icon until setMode(1) is called.
     */
    private int mode;
    public CourseIntroAdapter(Context context){
        this.context=context;
    }
    public void setItems(List<T> items){
        this.items=items;
        notifyDataSetChanged();
    }
    /**
     * Only stores the value; rows already on screen keep their old icon until they are bound
     * again, e.g. after setItems redraws the list.
     */
    public void setMode(int mode){
        this.mode=mode;
    }

    public List<T> getItems(){
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseIntroViewHolder(View.inflate(parent.getContext(), R.layout.item_category_select, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CourseSelectionBean selectionBean=(CourseSelectionBean)items.get(position);
        CourseIntroViewHolder viewHolder=(CourseIntroViewHolder)holder;
        if(!TextUtils.isEmpty(selectionBean.name)){
            viewHolder.title.setText(selectionBean.name);
        }else{
            viewHolder.title.setText("");
        }
        if(!TextUtils.isEmpty(selectionBean.introduction)){
            viewHolder.intro.setText(selectionBean.introduction);
        }else{
            viewHolder.intro.setText("");
        }
        // isPlaying 1 hides the play icon and shows the state label with the title in
        // color_AA8133; any other value shows the icon and a black title.
        if(selectionBean.isPlaying== 1){//播放
            viewHolder.playIcon.setVisibility(View.GONE);
            viewHolder.state.setVisibility(View.VISIBLE);
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.color_AA8133));
        }else{ //不播放
            viewHolder.playIcon.setVisibility(View.VISIBLE);
            viewHolder.state.setVisibility(View.GONE);
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.black));
        }

        // Mode 1 is the only value that makes the icon tappable; a row that is playing still gets
        // the handler, but its icon is GONE so it can't be tapped.
        if(mode == 1){//可播放
            viewHolder.playIcon.setImageResource(R.mipmap.course_video_default);
            viewHolder.playIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.onItemClick(position);
                    }
                }
            });
        }else{
            viewHolder.playIcon.setImageResource(R.mipmap.course_video_lock);
            // Cleared so a recycled holder doesn't keep a handler set while mode was 1.
            viewHolder.playIcon.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items==null ? 0:items.size();
    }


    private class CourseIntroViewHolder extends RecyclerView.ViewHolder{
        public TextView categoryName;
        public TextView title;
        public TextView state;
        public TextView intro;
        public ImageView playIcon;
        public CourseIntroViewHolder(View itemView) {
            super(itemView);
            categoryName=(TextView)itemView.findViewById(R.id.tv_category_parent);
            title=(TextView)itemView.findViewById(R.id.tv_course_title);
            state=(TextView)itemView.findViewById(R.id.tv_course_state);
            intro=(TextView)itemView.findViewById(R.id.tv_category_intro);
            playIcon=(ImageView)itemView.findViewById(R.id.tv_course_play_icon);
        }
    }
    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
}
