/*
 * Binds SyntheticalListBean rows of a ranking results list. A tap converts the item with
 * CourseDataMapper, opens that course, and then sends an analytics event with the teacher number,
 * course number and course type. SyntheticalCourseBinder fills the rest of the row, using the type
 * given at construction.
 */
package com.garvavan.edu.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.data.bean.SyntheticalListBean;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.ui.adapter.viewbinder.SyntheticalCourseBinder;
import com.garvavan.edu.utils.CourseDataMapper;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

/**
 * 赛课结果适配器
 */
public class RankContentAdapter extends DelegateAdapter<SyntheticalListBean> {
    Context mContext;
    /**
     * Passed unchanged to SyntheticalCourseBinder.bind on every bind.
     */
    private int mType;

    public RankContentAdapter(Context mContext, int type) {
        this.mContext = mContext;
        this.mType = type;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_rank_content, null);
    }

    @Override
    public void onBindView(ItemViewHolder holder, SyntheticalListBean item, int position) {
        // Set again on each bind so the lambda captures the item now shown in this row; navigation
        // runs before the tracking call.
        holder.findView(R.id.syth_list).setOnClickListener(view -> {
            Navigator.openCourse(holder.itemView.getContext(), CourseDataMapper.toCourseData(item));
            SensorsTracker.trackEvent(EventProperty.ListLesson_ListTeacher.getSensorEvent(),
                    SensorsTracker.buildProperties(
                            TrackProperty.of(EventProperty.ListLesson_ListTeacher
                                     , item.getTeacherBean().getTeacherNo())
                            , TrackProperty.of(EventProperty.ListLesson_ListLesson
                                     , item.getCourseNo())
                            , TrackProperty.of(EventProperty.ListLesson_LessonType, item.getCourseType())
                    ));
        });
        // All of the row's visible content is filled by the shared binder, so this adapter only
        // adds the click behaviour.
        SyntheticalCourseBinder.bind(holder, item, position, mType);
    }
}
