/*
 * Binds browsing-history entries into list rows and groups them under day headers. onBindView
 * fills each row's name, intro, teacher, length and image from a HistoryViewBean. It shows the day
 * header only on the first row, or when an item's formatted day range differs from the previous
 * item's, which it reads through getItem(position - 1). Grouping therefore only works when items
 * from the same day sit next to each other. A tap opens the course through a CourseData built by
 * toCourseData and records an analytics event with the course number and type.
 */
package com.garvavan.edu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.core.entity.CourseAttributes;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.HistoryViewBean;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.utils.TextFormatUtils;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class HistoryViewAdapter extends DelegateAdapter<HistoryViewBean> {
    private final LayoutInflater inflater;
    private Context context;

    public HistoryViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return inflater.inflate(R.layout.item_history_view, null, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, HistoryViewBean item, int position) {
        final HistoryViewBean historyViewBean = item;
        // The listener is set again on every bind, so a recycled row always opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            Navigator.openCourse(holder.itemView.getContext(), toCourseData(item));
            SensorsTracker.trackEvent(EventProperty.Mine_HistoryID.getSensorEvent(),SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Mine_HistoryID,item.getCourseNo()),
                    TrackProperty.of(EventProperty.Mine_HistoryType,item.getCourseType()))
                    );
        });

        // The vertical line above the row is hidden only for the first item, so nothing shows
        // above the first entry.
        holder.findView(R.id.v_top_vertical_line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.setText(R.id.tv_name, historyViewBean.getName());
        holder.setText(R.id.tv_info, historyViewBean.getShortIntroduction());
        // The teacher text is cleared when there is no teacher bean, so a recycled row does not
        // keep the previous item's teacher.
        if (historyViewBean.getTeacherBean() != null) {
            holder.setText(R.id.tv_teacher, String.format(context.getString(R.string.vip_teacher_name), historyViewBean.getTeacherBean().getName()));
        } else {
            holder.setText(R.id.tv_teacher, "");
        }

        //时长或讲数
        if (historyViewBean.getSonCourseNum() == 0) {
            // Items with no sub-courses show their duration divided by 60 with integer division,
            // so a duration of 150 shows as "2". Other items show the sub-course count instead.
            holder.setText(R.id.tv_time, String.format(context.getString(R.string.minute), String.valueOf(historyViewBean.getDuration() / 60)));
        } else {
            holder.setText(R.id.tv_time, String.format(context.getString(R.string.course_num), historyViewBean.getSonCourseNum()));
        }
        //图片
        SimpleDraweeView sdvIcon = (SimpleDraweeView) holder.findView(R.id.iv_image);
        // Without attributes the image is set to a null URI, so a recycled row does not keep the
        // previous picture.
        if (historyViewBean.getAttributes() != null)
            ImageLoader.loadImage(sdvIcon, historyViewBean.getAttributes().getListImage(), null);
        else
            sdvIcon.setImageURI((String) null);

        //日期
        View rlTitle = holder.findView(R.id.rl_title);
        TextView tvDate = (TextView) holder.findView(R.id.tv_format_date);
        // Two items belong to the same group exactly when formatDayRange returns equal strings for
        // their history times.
        String formatSafeDay = TextFormatUtils.formatDayRange(historyViewBean.getHistoryTime());
        if (position == 0) {
            tvDate.setText(formatSafeDay);
            tvDate.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            // The previous item's day is computed again here rather than cached, so each bind
            // depends only on the current list contents.
            String prevSafeDay = TextFormatUtils
                    .formatDayRange(getItem(position - 1).getHistoryTime());
            // Both the date text and its title container are hidden for a repeated day, and both
            // are shown again otherwise, because recycled rows may arrive with either state.
            if (prevSafeDay.equals(formatSafeDay)) {
                tvDate.setVisibility(View.GONE);
                rlTitle.setVisibility(View.GONE);
            } else {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(formatSafeDay);
                rlTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a minimal CourseData holding only the teacher number, course type, course number and
     * a new attributes object whose room id is the item's refId. Every other field keeps its
     * default value.
     */
    public CourseData toCourseData(HistoryViewBean item) {
        CourseData course = new CourseData();
        course.setTeacherNo(item.getTeacherNo());
        CourseAttributes attributes = new CourseAttributes();
        attributes.setRoomId(item.getRefId());
        course.setAttributes(attributes);
        course.setCourseType(item.getCourseType());
        course.setCourseNo(item.getCourseNo());
        return course;
    }
}
