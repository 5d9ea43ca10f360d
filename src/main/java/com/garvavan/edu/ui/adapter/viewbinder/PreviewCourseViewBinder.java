/*
 * Binds a preview course row to item_preview and lays out its group spacing and booking button.
 * The first item of a group shows the group title. The last item gets extra bottom padding and
 * margin and shows the end line. The booking button is visible only when orderMode is not 0 and is
 * styled by getIsBespeak. On click it calls the OrderListener with the row's data, then records a
 * buy type in BuyState and sends a remind event for the three known cType values.
 */
package com.garvavan.edu.ui.adapter.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.common.analytics.BuyType;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.GroupItem;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.ui.widget.DpUtils;
import com.garvavan.ui.widget.PaddingUtils;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

/**
 * 预习课程item
 */
public class PreviewCourseViewBinder implements ItemDelegate<CourseData> {
    /**
     * Called from every button click, so it must be set through setOrderListener before any click.
     */
    private OrderListener orderListener;
    private UserInfo userInfo;
    private int orderMode = 0;
    public static int DEFAULT_LAYOUT = 1;

    public void setOrderListener(OrderListener listener) {
        orderListener = listener;
    }

    public void setOrderMode(int mode) {
        this.orderMode = mode;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public View onCreateView(ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_preview, viewGroup, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, CourseData data, int pos) {
        boolean iffirst = GroupItem.isFirst(data.getGroupFlag());
        holder.findView(R.id.tv_group_title).setVisibility(iffirst ? View.VISIBLE : View.GONE);

        boolean isLast = GroupItem.isLAST(data.getGroupFlag());
        // 15 dp for the last item of a group, else 0; padding and margin are both written on every
        // bind, so a row never keeps spacing from an earlier bind.
        int bottomPadding = isLast ? DpUtils.getInstance().toPx(15) : 0;
        // The first three values from PaddingUtils.getPadding are passed back as left, top and
        // right, so only the bottom padding changes.
        int[] padding = PaddingUtils.getPadding(holder.itemView);
        holder.itemView.setPadding(padding[0], padding[1], padding[2], bottomPadding);
        // 6 dp for the last item, else 0. The cast on the next line needs the row's layout params
        // to be MarginLayoutParams, and since onCreateView inflates with the parent, the parent's
        // type decides them.
        int bottomMargin = isLast ? DpUtils.getInstance().toPx(6) : 0;
        ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).bottomMargin = bottomMargin;

        holder.setText(R.id.tv_content, data.getContent());
        holder.setText(R.id.tv_time, data.getShowDate());
        Button btn = holder.findView(R.id.btn_order);

        holder.setText(R.id.tv_teacher_name, data.getTeacherName());
        // With orderMode 0 the button is hidden, though its text, style and listener are still set
        // below.
        btn.setVisibility(orderMode == 0 ? View.GONE : View.VISIBLE);
        // A getIsBespeak value of 0 or below counts as not booked and gets appoint_bg with white
        // text; 1 or more gets appointed_bg with color_878787 text.
        if (data.getIsBespeak() <= 0) {
            btn.setText("预约");
            btn.setBackgroundResource(R.mipmap.appoint_bg);
            btn.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        } else {
            btn.setText("已预约");
            btn.setBackgroundResource(R.mipmap.appointed_bg);
            btn.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_878787));
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first, then BuyState and tracking; a cType outside the three
                // values changes neither.
                orderListener.onOrder(data);

                if ("edu_app_tyq".equals(data.getcType())) {
                    BuyState.setBuyType(BuyType.TyBuy);
                    SensorsTracker.trackEvent(EventProperty.TY_RemindId.getSensorEvent(), SensorsTracker.buildProperties(TrackProperty.of(EventProperty.TY_RemindId, data.getCourseNo()),
                            TrackProperty.of(EventProperty.TY_RemindType, data.getCourseType())));
                } else if ("edu_app_gkk".equals(data.getcType())) {
                    BuyState.setBuyType(BuyType.GkkBuy);
                    SensorsTracker.trackEvent(EventProperty.GKK_RemindId.getSensorEvent(), SensorsTracker.buildProperties(TrackProperty.of(EventProperty.GKK_RemindId, data.getCourseNo()),
                            TrackProperty.of(EventProperty.GKK_RemindType, data.getCourseType())));
                } else if ("edu_app_twb".equals(data.getcType())) {
                    BuyState.setBuyType(BuyType.TWBuy);
                    SensorsTracker.trackEvent(EventProperty.TW_RemindId.getSensorEvent(), SensorsTracker.buildProperties(TrackProperty.of(EventProperty.TW_RemindId, data.getCourseNo()),
                            TrackProperty.of(EventProperty.TW_RemindType, data.getCourseType())));
                }
            }
        });
        if (GroupItem.isLAST(data.getGroupFlag())) {
            holder.findView(R.id.end_line).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.end_line).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    /**
     * Receives the row's CourseData on each booking button click.
     */
    public interface OrderListener {
        void onOrder(CourseData course);
    }
}
