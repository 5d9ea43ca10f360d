/*
 * Lists announced courses between a header slot and a footer slot, and reports taps on a course's
 * appointment button to a CourseClickListener with the course number. getItemCount adds two to the
 * list size, getItemViewType turns position 0 into the header and the last position into the
 * footer, and onBindViewHolder reads course rows from items at position minus one. The header slot
 * shows the view given to setHeader; without one it gets an ordinary row that is hidden. setItems,
 * clearItems and a changed header each trigger a full redraw.
 */
package com.garvavan.edu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.edu.data.bean.AnnounceCourseData;

import java.util.List;

/**
 *
 * 预告课程列表适配器
 *
 */
public class CourseAnnounceRecycleAdapter<T> extends RecyclerView.Adapter {
    private List<T> items;
    private Context context;
    private final LayoutInflater inflater;
    private boolean showHeader;
    private View header;
    public CourseAnnounceRecycleAdapter(Context context){
        this.context= context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            // Without a header view the header slot still needs a holder, so it gets a plain
            // course row that onBindViewHolder then hides with GONE.
            case VH_TYPE_HEADER: return header==null ? new AnnounceViewHolder(inflater.inflate(R.layout.course_announce_recycle_item, parent, false)) : new HeaderViewHolder(header);
            case VH_TYPE_ITEM: return new AnnounceViewHolder(inflater.inflate(R.layout.course_announce_recycle_item, parent, false));
            case VH_TYPE_FOOT: return new FootViewHolder(inflater.inflate(R.layout.course_announce_foot, parent, false));
        }
        return new AnnounceViewHolder(inflater.inflate(R.layout.course_announce_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VH_TYPE_HEADER: //头部
                // A header position can hold either holder class, depending on whether a header
                // view existed when the holder was created, so the check is by class.
                if(holder instanceof AnnounceViewHolder){
                    holder.itemView.setVisibility(View.GONE);
                }else if(holder instanceof HeaderViewHolder){
                    holder.itemView.setVisibility(View.VISIBLE);
                }
                break;
            case VH_TYPE_ITEM:
               final AnnounceViewHolder viewHolder=(AnnounceViewHolder)holder;
                // Position 0 is the header, so course row p shows item p-1; with three items,
                // positions 1 to 3 show items 0 to 2.
                final AnnounceCourseData.CourseTrailerBean trailer=(AnnounceCourseData.CourseTrailerBean)items.get(position-1);
                if(trailer!=null){
                    viewHolder.title.setText(trailer.getName());//标题
                    viewHolder.intro.setText("亮点: "+trailer.getShortIntroduction());//介绍
                    AnnounceCourseData.CourseTrailerBean.TeacherBeanBean teacherBean=trailer.getTeacherBean();
                    if(teacherBean!=null){
                        viewHolder.teacherName.setText(String.format(context.getString(R.string.vip_teacher_name),teacherBean.getName()));//老师
                    }else{
                        // Cleared when there is no teacher so a recycled row doesn't show the
                        // previous course's teacher.
                        viewHolder.teacherName.setText("");
                    }
                    // Start and end times are milliseconds, each formatted as HH:mm and placed
                    // into the course_annouce_time string.
                    viewHolder.timeText.setText(String.format(context.getString(R.string.course_annouce_time), DateUtils.formatMillis(trailer.getStartTime(),"HH:mm"),  DateUtils.formatMillis(trailer.getEndTime(),"HH:mm")));
                    //是否收费
                    if (trailer.getPayment() == 0 && trailer.getCourseType() == 5) {
                        // The appointment button appears only for rows whose payment is 0 and
                        // course type is 5; every other row hides it in the else branch.
                        viewHolder.appointButton.setVisibility(View.VISIBLE);
                        if (trailer.getSubscribed() == 0) { // 未预约
                            viewHolder.appointButton.setTextColor(context.getResources().getColor(R.color.white));
                            viewHolder.appointButton.setText(context.getResources().getString(R.string.course_appoint));
                            viewHolder.appointButton.setBackgroundResource(R.mipmap.appoint_bg);
                            // Only a not-yet-subscribed row gets a click handler, which reports
                            // the course number to the listener if one is set.
                            viewHolder.appointButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String courseNo = trailer.getCourseNo();
                                    if (listener != null) {
                                        listener.onCourseClick(courseNo);
                                    }
                                }
                            });
                        } else {
                            viewHolder.appointButton.setTextColor(context.getResources().getColor(R.color.color_878787));
                            viewHolder.appointButton.setText(context.getResources().getString(R.string.course_appointed));
                            viewHolder.appointButton.setBackgroundResource(R.mipmap.appointed_bg);
                            // Clearing the handler matters because holders are recycled: a
                            // subscribed row must not keep the click set while it showed an
                            // unsubscribed course.
                            viewHolder.appointButton.setOnClickListener(null);
                        }
                    } else {
                        viewHolder.appointButton.setVisibility(View.GONE);
                    }
                    // Payment 0 picks the free icon, any other value the charge icon,
                    // independently of the button rule above.
                    if(trailer.getPayment() == 0){
                        viewHolder.permissionIcon.setImageResource(R.mipmap.course_free_icon);
                    }else{
                        viewHolder.permissionIcon.setImageResource(R.mipmap.course_charge_icon);
                    }
                }
                break;
            case VH_TYPE_FOOT: // 尾部
                if(holder instanceof AnnounceViewHolder){
                    holder.itemView.setVisibility(View.GONE);
                }else if(holder instanceof FootViewHolder){
                    // Either way the footer's view is set GONE, so nothing in its layout is shown.
                    holder.itemView.setVisibility(View.GONE);
                }
                break;
            default:
                break;

        }
    }

    public void setItems(List<T> items){
        this.items=items;
        notifyDataSetChanged();
    }

    /**
     * Empties the list object itself, which is the same list the caller passed to setItems;
     * afterwards the count is 2, just the header and footer slots.
     */
    public void clearItems(){
        if(items !=null){
            items.clear();
        }
        notifyDataSetChanged();
    }
    public void setHeader(View header){
        // Passing the view already held does nothing; any different view replaces it and redraws
        // everything.
        if(this.header!= header){
            showHeader=true;
            this.header= header;
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemCount() {
       // Two extra slots for header and footer, but none at all while items is null; for 3 items
       // the count is 5.
       return items ==null ?0: items.size()+2;
    }

    private static final int VH_TYPE_HEADER=1;
    private static final int VH_TYPE_ITEM=2;
    private static final int VH_TYPE_FOOT=3;
    @Override
    public int getItemViewType(int position) {
        if(position==0) return VH_TYPE_HEADER;
        else if(position == (items.size()+1)){
            return VH_TYPE_FOOT;
        }else{
            return VH_TYPE_ITEM;
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder{

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class FootViewHolder extends RecyclerView.ViewHolder{

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class AnnounceViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public TextView teacherName;
        public TextView intro;
        public ImageView permissionIcon;
        public TextView appointButton;
        public TextView timeText;
        public AnnounceViewHolder(View itemView) {
            super(itemView);
            title=(TextView)itemView.findViewById(R.id.tv_course_announce_name);
            teacherName=(TextView)itemView.findViewById(R.id.tv_announce_techer);
            intro=(TextView)itemView.findViewById(R.id.tv_announce_intro);
            permissionIcon=(ImageView)itemView.findViewById(R.id.tv_permission);
            appointButton=(TextView)itemView.findViewById(R.id.tv_course_appoint);
            timeText=(TextView)itemView.findViewById(R.id.tv_time);//时间
        }
    }

    public void setOnCourseClickListener(CourseClickListener listener){
        this.listener=listener;
    }

    /**
     * Public, so it can also be assigned directly instead of through setOnCourseClickListener;
     * while null, appointment taps do nothing.
     */
    public CourseClickListener listener;
    public interface CourseClickListener{
        public void onCourseClick(String course);
    }

}
