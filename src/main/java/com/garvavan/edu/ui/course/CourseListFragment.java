/*
 * Shows one category of the user's courses, chosen by courseType, in a list with divider lines and
 * swappable status layouts. courseType is passed to the presenter as its status filter and to the
 * adapter. The adapter's action callbacks cancel bookings, open a course, or open a popup menu.
 * The popup mode stores the chosen course's number, show date and payment type in fields, which
 * its buttons read when tapped. Before a cancel request, the list switches to status 4 and clears
 * the adapter, so the old rows disappear until new data arrives.
 */
package com.garvavan.edu.ui.course;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.fragment.DaggerMvpListFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.edu.common.display.DisplayUtils;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.DictionaryConstants;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.adapter.DividerItemDecoration;
import com.garvavan.edu.presenter.adapter.MyCourseAdapter;
import com.garvavan.edu.presenter.course.CourseListPresetner;
import com.garvavan.edu.presenter.course.CourseListView;
import com.garvavan.edu.ui.adapter.OnItemActionListener;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.popup.CustomPopupWindow;

public class CourseListFragment extends DaggerMvpListFragment<CourseData, CourseListPresetner>
        implements CourseListView , CustomPopupWindow.CustomPopupListener{

    private RecyclerView recyclerView;
    /**
     * Read by configuredPresenter and createAdapter, so it must be set through setCourseType
     * before those run.
     */
    public String courseType;
    private MyCourseAdapter adapter;
    private CustomPopupWindow popupWindow;

    private String selectedCourseNo;
    private int selectedPayment;
    private String selectedShowDate;

    CourseListPresetner presenter;
    @Override
    protected CourseListPresetner createPresenter() {
        // Sets the presenter's status filter from courseType before handing the presenter to the
        // base class.
        return configuredPresenter();
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (showsDivider()) {
            DividerItemDecoration divider = new DividerItemDecoration(getActivity(),
                    0, DisplayUtils.dipToPx(getActivity(), 4),
                    getContext().getColor(R.color.feedback_bkg));
            getRecyclerView().addItemDecoration(divider);
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        // Keys used here: 1 empty, 2 server error, 3 network error, 4 loading. setStatus2 later
        // passes these keys.
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);
    }

    protected CourseListPresetner configuredPresenter() {
        presenter.setStatusFilter(courseType);
        return presenter;
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        adapter = new MyCourseAdapter(getActivity(), courseType);
        adapter.setDelegateManager(new OnItemActionListener() {

            @Override
            public void onPageSelected(int pos) {
                // The cancel request runs only when the course has both a number and a show date.
                // The date's first ten characters are converted from yyyy-MM-dd to yyyyMMdd. The
                // tracking event is sent whenever the number is non-empty, even if no cancel
                // request was made.
                CourseData data = adapter.getItem(pos);
                if (!TextUtils.isEmpty(data.getCourseNo())) {
                    if (!TextUtils.isEmpty(data.getCourseNo())
                            && !TextUtils.isEmpty(data.getShowDate())) {
                        setStatus2(4);
                        adapter.clear();
                        String showDate = DateUtils.convertDateFormat(data.getShowDate().substring(0, 10), "yyyy-MM-dd", "yyyyMMdd");
                                presenter.cancelAppoint(data.getCourseNo(),showDate);

                    }
                    SensorsTracker.trackEvent(EventProperty.ClassSchedule_CancelId.getSensorEvent(),
                            SensorsTracker.buildProperties(TrackProperty.of(EventProperty.ClassSchedule_CancelId, data.getCourseNo()),
                                    TrackProperty.of(EventProperty.ClassSchedule_CancelType, data.getCourseType())));
                }
            }

            @Override
            public void onViewAttached(View view) {
                showPopupMenu(view);
            }

            @Override
            public void onItemClick(int position) {
                Navigator.openCourse(getActivity(), adapter.getItem(position));

                // The tracked status label comes from courseType: "learned" and "learning" get
                // their own labels, and any other value counts as booked.
                String status = "";
                if ("learned".equals(courseType)) {
                    status = "已学完";
                } else if ("learning".equals(courseType)) {
                    status = "学习中";
                } else {
                    status = "已预约";
                }

                SensorsTracker.trackEvent(EventProperty.ClassSchedule_State.getSensorEvent(),
                        SensorsTracker.buildProperties(TrackProperty.of(EventProperty.ClassSchedule_State, status),
                                TrackProperty.of(EventProperty.ClassSchedule_Id, adapter.getItem(position).getTeacherNo()),
                                TrackProperty.of(EventProperty.ClassSchedule_Type, adapter.getItem(position).getCourseType())));

            }
        });
        return adapter;
    }

    @Override
    protected void lazyLoad(boolean isLoad) {
        super.lazyLoad(isLoad);
        // Data is refreshed only when the base class signals that it should load.
        if (isLoad) {
            onRefresh();
        }
    }

    protected boolean showsDivider() {
        return true;
    }

    @Override
    public void onStatusInflated(View statusView, int stateType) {
        super.onStatusInflated(statusView, stateType);
        View btn = statusView.findViewById(R.id.btn_refresh);
        if (btn != null) {
            // Any status layout that has a refresh button gets a click handler that reloads the
            // list.
            btn.setOnClickListener(v -> onRefresh());
        }
    }

    @Override
    public void showListError() {
        // On error the rows are cleared and the pull-to-refresh indicator is stopped before the
        // status view switches to key 1.
        adapter.clear();
        getRefreshLayout().refreshComplete();
        setStatus2(1);
    }

    @Override
    public void showEmptyList() {
        // Switches to status 0, then asks the presenter for data again with true.
        setStatus2(0);
        presenter.requestData(true);
    }

    public void onItemClick(View v, int position) {

    }

    /**
     * The tags must be present on the tapped view. course_payment is unboxed to int, so a missing
     * tag throws NullPointerException. The show date is converted only when it has at least ten
     * characters; otherwise selectedShowDate stays null and is passed on as null.
     */
    private void showPopupMenu(View buttomView) {
        selectedCourseNo = (String) buttomView.getTag(R.id.course_no);
        String showDate = (String) buttomView.getTag(R.id.show_date);
        selectedShowDate = null;
        if (!TextUtils.isEmpty(showDate)
                && showDate.length() >= 10) {
            selectedShowDate = DateUtils.convertDateFormat(showDate.substring(0, 10), "yyyy-MM-dd", "yyyyMMdd");
        }
        selectedPayment = (Integer) buttomView.getTag(R.id.course_payment);
        // The selection fields were already overwritten above, so when a popup is already open,
        // its buttons act on the newly tapped course.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_course_selected, null);
        TextView learnedView = ((TextView) popupView.findViewById(R.id.tv_course_learned));
        TextView deleteView = ((TextView) popupView.findViewById(R.id.tv_course_delete));

        // A course whose payment value is 1 gets no popup at all.
        if (selectedPayment != 1) {
            if (TextUtils.equals(courseType, DictionaryConstants.studyStatuses[0][0])) {
                if (selectedPayment == 1) {
                    deleteView.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals(courseType, DictionaryConstants.studyStatuses[1][0])) {
                learnedView.setVisibility(View.GONE);
            } else if (TextUtils.equals(courseType, DictionaryConstants.studyStatuses[2][0])) {
                learnedView.setVisibility(View.GONE);
            }

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    // Like the adapter's cancel path, it shows loading and clears rows before the
                    // request.
                    setStatus2(4);
                    adapter.clear();
                    if (!TextUtils.isEmpty(selectedCourseNo)) {
                        presenter.cancelAppoint(selectedCourseNo,selectedShowDate);
                    }
                }
            });

            learnedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    if (!TextUtils.isEmpty(selectedCourseNo)) {
                        // Status 2 is sent together with the selected course and its converted
                        // show date.
                        presenter.updateCourseStatus(selectedCourseNo, 2, selectedShowDate);
                    }
                }
            });



            popupWindow = new CustomPopupWindow.CustomPopupBuilder(getActivity())
                    .setContentView(popupView)
                    .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackgroundAlpha(1.0f)
                    .setListener(this)
                    .build();

            // Offsets are in pixels: 200 to the right of the anchor and 100 above its bottom edge.
            popupWindow.showAsDropDown(buttomView, 200, -100);
        }
    }
}
