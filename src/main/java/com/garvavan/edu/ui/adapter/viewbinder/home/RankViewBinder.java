/*
 * Binds a ranked course row: the group flag decides the bold title and the "more" footer,
 * SyntheticalCourseBinder fills the course content in rank mode, and clicks open the course or the
 * full list while recording analytics and the buy source. The course click converts the
 * SyntheticalListBean payload through CourseDataMapper before passing it to Navigator.
 */
package com.garvavan.edu.ui.adapter.viewbinder.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.common.analytics.BuyType;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorEvent;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.core.entity.GroupItem;
import com.garvavan.edu.data.bean.SyntheticalListBean;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.ui.adapter.viewbinder.SyntheticalCourseBinder;
import com.garvavan.edu.utils.CourseDataMapper;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class RankViewBinder implements ItemDelegate<HomeData<SyntheticalListBean>>
{
    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false);
    }

    @Override
    public void onBindView(final ItemViewHolder holder, final HomeData<SyntheticalListBean> item, int position) {
        final TextView tv_group = (TextView) holder.findView(R.id.tv_group_title);
        if(GroupItem.isFirst(item.getGroupFlag())) {
            tv_group.setVisibility(View.VISIBLE);
            // Bold is drawn synthetically through the paint and is never cleared, so a recycled
            // title view stays bold once set.
            tv_group.getPaint().setFakeBoldText(true);
        }else {
            tv_group.setVisibility(View.GONE);
        }
        if(GroupItem.isLAST(item.getGroupFlag())) {
            holder.findView(R.id.ll_more).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.ll_more).setVisibility(View.GONE);
        }
        // A status of -2 skips content binding, so the row keeps whatever course content the
        // recycled view last showed; any other status binds using the item's position and the
        // rank-show mode.
        if(item.getStatus() != -2)
        {
            SyntheticalCourseBinder.bind(holder,item.getPayload(),item.getPos(),SyntheticalCourseBinder.RANK_MODE_SHOW);
        }

        // The click opens the course, sets HomeListBuy as the buy source, then tracks the teacher
        // number, course number and course type, all read from the payload at click time.
        holder.findView(R.id.item_rank).setOnClickListener((view) -> {
            Navigator.openCourse(holder.itemView.getContext(), CourseDataMapper.toCourseData(item.getPayload()));
            BuyState.setBuyType(BuyType.HomeListBuy);
            SensorsTracker.trackEvent(EventProperty.Home_ListTeacherId.getSensorEvent(),
                    SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Home_ListTeacherId, item.getPayload().getTeacherBean().getTeacherNo()),
                                                   TrackProperty.of(EventProperty.Home_ListLessonId, item.getPayload().getCourseNo()),
                                                   TrackProperty.of(EventProperty.Home_ListLessonType, item.getPayload().getCourseType())));
        });

        // The "more" link opens the full synthetical list and sends an event without properties.
        holder.findView(R.id.tx_more).setOnClickListener((view) -> {
            Navigator.openSyntheticalList(holder.itemView.getContext());
            SensorsTracker.trackWithoutProperties(SensorEvent.HomeListMore);
        });
    }

    @Override
    public int getItemViewType() {
        return 404;
    }
}
