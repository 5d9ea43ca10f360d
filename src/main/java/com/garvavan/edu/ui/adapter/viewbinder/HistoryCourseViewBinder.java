/*
 * Binds a history course row to the item_history_live layout and handles its two click targets.
 * The group header (rl_title, tv_group_title, tv_more) appears only on the first item of a group,
 * and clicking it calls Navigator.openHistoryCourse with pageId and appType. A click anywhere else
 * on the row first passes the data through prepareCourseData, which copies fields from the nested
 * course info onto the CourseData itself, and then opens the course. Either click may also send an
 * analytics event chosen by the data's cType. The row's text and picture come from the nested
 * class info and course info, each only when present.
 */
package com.garvavan.edu.ui.adapter.viewbinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorEvent;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseHXAttribute;
import com.garvavan.edu.core.entity.GroupItem;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

/**
 * groupTitle and pageId are read when a row is bound or its header is clicked, so values given to
 * the setters apply from then on to every row this binder handles.
 */
public class HistoryCourseViewBinder implements ItemDelegate<CourseData> {


    private String groupTitle;
    private String pageId;

    private String appType;

    /**
     * appType is handed to Navigator.openHistoryCourse on header clicks, and when it equals
     * edu_app_gkk it hides tv_label.
     */
    public HistoryCourseViewBinder(String appType) {
        this.appType = appType;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public View onCreateView(ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_live, viewGroup, false);
    }

    @Override
    public void onBindView(final ItemViewHolder holder, final CourseData data, int pos) {
        final Context context = holder.itemView.getContext();

        holder.findView(R.id.rl_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openHistoryCourse(context, pageId, appType);

                // Only the cType values edu_app_tyq, edu_app_gkk and edu_app_twb send a "more"
                // event; any other cType, including null, sends none.
                if ("edu_app_tyq".equals(data.getcType()))
                    SensorsTracker.trackWithoutProperties(SensorEvent.TyMore);
                else if ("edu_app_gkk".equals(data.getcType()))
                    SensorsTracker.trackWithoutProperties(SensorEvent.GkkMore);
                else if ("edu_app_twb".equals(data.getcType()))
                    SensorsTracker.trackWithoutProperties(SensorEvent.TWMore);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            // prepareCourseData changes data in place before the tracking below, so the lesson id
            // and type sent are the ones it copied from the course info; a null course info leaves
            // them as they were.
            Navigator.openCourse(holder.itemView.getContext(), prepareCourseData(data));

            if ("edu_app_tyq".equals(data.getcType())) {

                SensorsTracker.trackEvent(EventProperty.TY_LessonId.getSensorEvent(), SensorsTracker.buildProperties(TrackProperty.of(EventProperty.TY_LessonId, data.getCourseNo()),
                        TrackProperty.of(EventProperty.TY_LessonType, data.getCourseType())));
            } else if ("edu_app_gkk".equals(data.getcType())) {

                SensorsTracker.trackEvent(EventProperty.GKK_LessonId.getSensorEvent(), SensorsTracker.buildProperties(TrackProperty.of(EventProperty.GKK_LessonId, data.getCourseNo()),
                        TrackProperty.of(EventProperty.GKK_LessonType, data.getCourseType())));
            } else if ("edu_app_twb".equals(data.getcType())) {

                SensorsTracker.trackEvent(EventProperty.TW_LessonId.getSensorEvent(), SensorsTracker.buildProperties(TrackProperty.of(EventProperty.TW_LessonId, data.getCourseNo()),
                        TrackProperty.of(EventProperty.TW_LessonType, data.getCourseType())));
            }
        });
        TextView tv_groupTitle = holder.findView(R.id.tv_group_title);
        // The header views are set both ways on every bind, so a row never keeps a header shown
        // for another item.
        if (GroupItem.isFirst(data.getGroupFlag())) {
            holder.findView(R.id.rl_title).setVisibility(View.VISIBLE);
            tv_groupTitle.setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_more).setVisibility(View.VISIBLE);
            // A null cType or edu_app_gkk falls back to history_open_course, and any other cType
            // falls back to history_course; a non-empty groupTitle replaces either default.
            if (data.getcType() != null && !data.getcType().equals("edu_app_gkk"))
                tv_groupTitle.setText(TextUtils.isEmpty(groupTitle) ? context.getString(R.string.history_course) : groupTitle);
            else
                tv_groupTitle.setText(TextUtils.isEmpty(groupTitle) ? context.getString(R.string.history_open_course) : groupTitle);
        } else {
            holder.findView(R.id.rl_title).setVisibility(View.GONE);
            tv_groupTitle.setVisibility(View.GONE);
            holder.findView(R.id.tv_more).setVisibility(View.GONE);
        }

        // Without class info this bind leaves the picture, title and date untouched.
        if (data.getClassInfo() != null) {
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.findView(R.id.draweeview_teacher);
            //没有图片地址时显示默认图
            if (data.getClassInfo().getImage() != null && !TextUtils.isEmpty(data.getClassInfo().getImage())) {
                ImageLoader.loadImage(simpleDraweeView, data.getClassInfo().getImage(), null);
            } else {
                ImageLoader.loadResourceImage(simpleDraweeView, R.mipmap.list_default_image, null);
            }
            holder.setText(R.id.tv_title, data.getClassInfo().getCourseName());
            // playTime goes to DateUtils.formatMillis with the pattern MM-dd, so only month and
            // day are shown.
            holder.setText(R.id.tv_date, DateUtils.formatMillis(data.getClassInfo().getPlayTime(), "MM-dd"));
        }

        if (data.getCourseInfo() != null) {
            holder.setText(R.id.tv_desc, data.getCourseInfo().getShortIntroduction());

            // Without a teacher bean the name is cleared to an empty string instead of being
            // formatted.
            if (data.getCourseInfo().getTeacherBean() != null)
                holder.setText(R.id.tv_teacher_name, String.format(context.getString(R.string.vip_teacher_name), data.getCourseInfo().getTeacherBean().getName()));
            else
                holder.setText(R.id.tv_teacher_name, "");
            if ("edu_app_gkk".equals(appType)) {
                holder.findView(R.id.tv_label).setVisibility(View.GONE);
            } else {
                holder.setText(R.id.tv_label, data.getCourseInfo().getCourseType() == 4 ? context.getString(R.string.photo_word) : context.getString(R.string.view));
            }
            // Type 4 hides the whole count row. For the visible rows, type 0 shows getSonCourseNum
            // through course_num, and other types show the class duration through course_time when
            // class info exists.
            holder.findView(R.id.ll_course_count).setVisibility(data.getCourseInfo().getCourseType() == 4 ? View.GONE : View.VISIBLE);
            if (data.getCourseInfo().getCourseType() == 0) {
                holder.setText(R.id.tv_course_count, String.format(context.getString(R.string.course_num), data.getCourseInfo().getSonCourseNum()));
            } else if (data.getClassInfo() != null){
                // The duration is divided by 60 in integer arithmetic, so 5400 becomes 90 and 119
                // becomes 1.
                holder.setText(R.id.tv_course_count, String.format(context.getString(R.string.course_time), data.getClassInfo().getClassDuration() / 60));
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    /**
     * Copies course number, type, teacher number, source and attributes from the nested course
     * info onto data itself, sets roomType to 1 in every case, and returns the same object, not a
     * copy.
     */
    public CourseData prepareCourseData(CourseData data) {
        data.setRoomType(1);

        if (data.getCourseInfo() != null) {
            data.setCourseNo(data.getCourseInfo().getCourseNo());
            data.setCourseType(data.getCourseInfo().getCourseType());
            data.setTeacherNo(data.getCourseInfo().getTeacherNo());
            data.setSource(String.valueOf(data.getCourseInfo().getSource()));
            // Attributes already on data are kept when the course info has none.
            if (data.getCourseInfo().getAttributes() != null)
                data.setAttributes(data.getCourseInfo().getAttributes());

            CourseHXAttribute attribute = new CourseHXAttribute();
            if (data.getClassInfo() != null)
                attribute.playTime = data.getClassInfo().getPlayTime();
        }

        return data;
    }
}
