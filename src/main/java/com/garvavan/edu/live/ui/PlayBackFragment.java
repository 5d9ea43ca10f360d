/*
 * Lists playback courses for the current room, one row per CourseData, showing teacher, type,
 * lesson count or duration, title, avatar and date. PlayBackPresenter loads the rows. The fragment
 * only declares status layouts, a header divider, the row binder and a refresh hook for the error
 * states. Tapping a row passes the course to the presenter, then records an analytics event with
 * its number, type and teacher. Load-more is turned off.
 */
package com.garvavan.edu.live.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.ViewContext;
import com.garvavan.daggerarch.fragment.DaggerMvpListFragment;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.common.annotation.Route;
import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseHXAttribute;
import com.garvavan.edu.core.entity.CourseTypes;
import com.garvavan.edu.live.R;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

@Route(path = "compo_live")
public class PlayBackFragment extends DaggerMvpListFragment {

    /**
     * preparedPresenter returns this field, so it must be assigned before the presenter is requested.
     */
    PlayBackPresenter injectedPresenter;

    /**
     * createPresenter goes through preparedPresenter, so a subclass can supply another presenter
     * by overriding that method.
     */
    @Override protected BasePresenter createPresenter() {
        return preparedPresenter();
    }

    @Override public void onAttach(Context context) {
        // As in the other room fragments, the context reaches setCtx before the base attach code
        // runs.
        if (context instanceof ViewContext) setCtx((ViewContext) context);
        super.onAttach(context);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Statuses 2 and 3 get a refresh button in onStatusInflated, so those layouts must
        // contain btn_refresh.
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        // Status 1 is the empty layout and 4 the loading layout. Neither gets a refresh button.
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The divider gets the RecyclerView's layout params without being attached to it, then
        // becomes the adapter's header.
        View headerDivierView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_divider, getRecyclerView(), false);
        getAdapter().setHeaderView(headerDivierView);
    }

    @Override protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override protected HeaderFooterAdapter createAdapter() {
        // Row binder for CourseData. Every view is written on each path, so a recycled row keeps
        // nothing from the course it showed before.
        return new DelegateAdapter<CourseData>() {
            @Override public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(PlayBackFragment.this.getActivity()).inflate(R.layout.item_playback, parent, false);
            }

            @Override public void onBindView(ItemViewHolder holder, final CourseData data, int position) {
                // The listener is replaced on every bind and captures this row's data. The
                // presenter acts on the click before the tracking event is sent.
                holder.itemView.setOnClickListener(v -> {
                    injectedPresenter.onCourseClicked(data);
                    SensorsTracker.trackEvent(EventProperty.LessonDetail_BackId.getSensorEvent(),
                    SensorsTracker.buildProperties(
                    TrackProperty.of(EventProperty.LessonDetail_BackId, data.getCourseNo()),
                    TrackProperty.of(EventProperty.LessonDetail_BackType, data.getCourseType()),
                    TrackProperty.of(EventProperty.LessonDetail_BackTeacherId, data.getTeacherNo())
                    ));
                });

                //讲师
                holder.setText(R.id.tv_teacher_name, "讲师:" + data.getTeacherName());
                //课程简介
                holder.setText(R.id.tv_desc, data.getShortIntroduction());
                //课程类型
                holder.setText(R.id.tv_label, CourseTypes.getCourseName(data.getCourseType()));
                // Read once and used by both the duration fallback and the title, avatar and date
                // block below. It may be null.
                CourseHXAttribute attribute = data.getHxAttributes();
                //课节信息
                if (data.getSonCourseNum() != 0) {
                    holder.findView(R.id.v_split).setVisibility(View.VISIBLE);
                    // A course with lessons shows its count, so 8 gives "共8节". Duration is used
                    // only when the count is 0.
                    holder.setText(R.id.tv_course_count, "共" + data.getSonCourseNum() + "节");
                } else {
                    // classDuration is read as seconds and truncated. 150 gives 2 minutes, while
                    // anything under 60, or no attribute, gives 0, which hides the split and
                    // clears the text.
                    int minutes = attribute != null ? (int) (attribute.classDuration / 60.0) : 0;
                    if (minutes > 0) {
                        holder.findView(R.id.v_split).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_course_count, String.format("%s分钟", String.valueOf(minutes)));
                    } else {
                        holder.findView(R.id.v_split).setVisibility(View.GONE);
                        holder.setText(R.id.tv_course_count, "");
                    }
                }

                // Title, avatar and date are set when attributes exist, and cleared otherwise.
                if (attribute != null) {
                    //课程名
                    holder.setText(R.id.tv_title, attribute.courseName);
                    //头像
                    ImageLoader.loadImage((SimpleDraweeView) holder.findView(R.id.draweeview_teacher), attribute.image, null);

                    //课程时间
                    holder.setText(R.id.tv_date, DateUtils.formatMillis(attribute.playTime, "MM-dd"));
                } else {
                    // With no attribute, title and date are blanked and the avatar URI set to
                    // null, so a recycled row shows no earlier course's image.
                    holder.setText(R.id.tv_title, "");
                    ((SimpleDraweeView) holder.findView(R.id.draweeview_teacher)).setImageURI((Uri) null);
                    holder.setText(R.id.tv_date, "");
                }
            }
        };
    }

    protected PlayBackPresenter preparedPresenter() {
        // Returns the injected field unchanged, which is null until injection has run.
        return injectedPresenter;
    }

    @Override public void onStatusInflated(View errorView, int errorStatus) {
        super.onStatusInflated(errorView, errorStatus);
        // Only the server and network error layouts, statuses 2 and 3, get a refresh action, and
        // it calls onRefresh.
        if (errorStatus == 2 || errorStatus == 3) {
            errorView.findViewById(R.id.btn_refresh).setOnClickListener(v -> onRefresh());
        }
    }

}
