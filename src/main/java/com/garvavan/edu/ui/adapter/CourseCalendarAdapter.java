/*
 * Shows a row of calendar days and reports taps on days that are not selected to an
 * OnItemClickListener by position. Each ScheduleItem supplies its title and date text plus three
 * flags: expanded and selected choose the background and date color, checked shows the calendar
 * icon, and selected also removes the tap handler. setItems keeps the caller's list and redraws
 * every day.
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
import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.edu.entity.ScheduleItem;

import java.util.List;

public class CourseCalendarAdapter<T> extends RecyclerView.Adapter {
    private List<T> items;
    private Context context;

    public CourseCalendarAdapter(Context context){
        this.context=context;
    }
    public void setItems(List<T> items){
        this.items=items;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CalendarViewHolder(View.inflate(parent.getContext(), R.layout.item_course_calendar, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CalendarViewHolder viewholder=(CalendarViewHolder)holder;
        // The list must hold ScheduleItem objects whatever T is, since each element is cast on
        // bind.
        ScheduleItem scheduleItem=(ScheduleItem)items.get(position);
        viewholder.weekText.setText(scheduleItem.getTitle());
        viewholder.dateText.setText(DateUtils.getDayOfMonth(scheduleItem.getDate()));
        // Only an expanded day that is not the selected one gets the bg_calendar_selected
        // background with the disabled date color; every other day gets the unselected background
        // and white date text.
        if(scheduleItem.isExpanded()&& !scheduleItem.isSelected()){
            viewholder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_calendar_selected));
            viewholder.dateText.setTextColor(context.getResources().getColor(R.color.calendar_disable_color));
        }else{
            viewholder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_calendar_unselected));
            viewholder.dateText.setTextColor(context.getResources().getColor(R.color.white));
        }

        if(scheduleItem.isChecked()){
            viewholder.iconView.setVisibility(View.VISIBLE);
            viewholder.iconView.setImageResource(R.drawable.calendar_icon);
        }else{
            viewholder.iconView.setVisibility(View.GONE);
        }

        // Runs after the background step and overrides its color: a selected day always ends with
        // the disabled color, e.g. selected and expanded gives the unselected background with
        // disabled text.
        if(scheduleItem.isSelected()){
            viewholder.dateText.setTextColor(context.getResources().getColor(R.color.calendar_disable_color));
            // Selected days take no taps; the handler is cleared rather than left alone, since a
            // recycled holder may carry one from a clickable day.
            holder.itemView.setOnClickListener(null);
        }else{
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items==null ? 0:items.size();
    }

    public List<T> getItems(){
        return items;
    }
    private class CalendarViewHolder extends RecyclerView.ViewHolder{
        public TextView weekText;
        public TextView dateText;
        public ImageView iconView;
        public RelativeLayout container;
        public CalendarViewHolder(View itemView) {
            super(itemView);
            weekText=(TextView)itemView.findViewById(R.id.tv_week);
            dateText=(TextView)itemView.findViewById(R.id.tv_date);
            iconView=(ImageView)itemView.findViewById(R.id.iv_calendar_icon);
            container=(RelativeLayout)itemView.findViewById(R.id.rl_calendar_container);
        }
    }

    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

}
