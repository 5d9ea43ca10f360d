/*
 * Binds a live course row to the item_live layout straight from the top-level CourseData fields. A
 * row click records the click through CourseApiHelper, opens the course with the unchanged data
 * and, for three cType values, sends a lesson event. trialMode and appType are set only by the
 * two-argument constructor. A trialMode of 0 shows the experience tag, and an appType of
 * edu_app_gkk hides the type label. The group title shows at list position 0 only, and the end
 * line shows on the last item of a group.
 */
package com.garvavan.edu.ui.adapter.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseTypes;
import com.garvavan.edu.core.entity.GroupItem;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.utils.CourseApiHelper;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

/**
 * 直播课程item
 */
public class LiveCourseViewBinder implements ItemDelegate<CourseData> {
    private int trialMode = 0;

    public static int DEFAULT_STYLE = 1;
    /**
     * Empty by default, so that appType.equals below has a non-null object to call on when the
     * no-argument constructor is used.
     */
    private String appType = "";

    public LiveCourseViewBinder() {

    }

    public LiveCourseViewBinder(int trialMode, String appType) {
        this.trialMode = trialMode;
        this.appType = appType;
    }

    @Override
    public View onCreateView(ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live, viewGroup, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, CourseData data, int pos) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded before navigating, with an empty first argument and the
                // string "view".
                CourseApiHelper.recordCourseClick("", data.getCourseNo(), "view");
                Navigator.openCourse(v.getContext(), data);
                // Unlike the history binder, data reaches Navigator unchanged, so the tracked id
                // and type are its own courseNo and courseType.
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
            }
        });

        // The icon is always the fixed home_brown_live resource, whatever the data.
        ImageLoader.loadResourceImage((SimpleDraweeView) holder.findView(R.id.history_live_icon), R.mipmap.home_brown_live, null);

        // The group title depends on the adapter position, not on the group flag used for end_line
        // below, so only the first row of the whole list gets it.
        if (pos == 0) {
            holder.findView(R.id.tv_group_title).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.tv_group_title).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_name, String.format(holder.itemView.getContext().getString(R.string.vip_teacher_name), data.getTeacherBean().getName()));
        // With no attributes or list image, the teacher picture is cleared.
        if (data.getAttributes() != null && data.getAttributes().getListImage() !=null) {
            ImageLoader.loadImage((SimpleDraweeView) holder.findView(R.id.draweeview_teacher), data.getAttributes().getListImage(), null);
        } else {
            ((SimpleDraweeView) holder.findView(R.id.draweeview_teacher)).setImageURI((String) null);
        }
        holder.setText(R.id.tv_title, data.getName());
        holder.setText(R.id.tv_desc, data.getShortIntroduction());
        // For edu_app_gkk only the visibility of tv_type changes; its text is still set on the
        // next line.
        if (appType.equals("edu_app_gkk")) {
            holder.findView(R.id.tv_type).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_type, CourseTypes.getCourseName(data.getCourseType()));
        holder.setText(R.id.tv_view, String.format(holder.itemView.getContext().getString(R.string.watch_num), data.getViewNum()));

        if (trialMode == 0) {
            holder.setText(R.id.tv_limit, data.getExperienceShowTag());
        } else {
            holder.findView(R.id.tv_limit).setVisibility(View.GONE);
        }

        // end_line is shown only for the last item of a group and is set both ways on each bind.
        if (GroupItem.isLAST(data.getGroupFlag())) {
            holder.findView(R.id.end_line).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.end_line).setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
