/*
 * Shows upcoming course announcements for one chosen day. A horizontal date strip sits above a
 * list of course trailers, and the list has either a banner of the user's own courses or a default
 * header on top. Tapping a date, pulling to refresh, the fragment becoming visible and the
 * status-layout refresh button all call the presenter with the selected date. The presenter
 * answers through showAnnounceData or one of the status callbacks, which stop the pull-refresh
 * spinner and switch between registered status layouts and the inline empty view. Each response
 * rebuilds the date strip and replaces the list adapter.
 */
package com.garvavan.edu.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.data.bean.AnnounceCourseData;
import com.garvavan.edu.entity.ScheduleItem;
import com.garvavan.edu.presenter.course.CourseAnnounceView;
import com.garvavan.edu.presenter.course.CourseAnnouncePresenter;
import com.garvavan.edu.ui.adapter.CourseAnnounceRecycleAdapter;
import com.garvavan.edu.ui.adapter.CourseCalendarAdapter;
import com.garvavan.edu.ui.calendar.SelectedDayDecorator;
import com.garvavan.edu.widge.BannerView;
import com.garvavan.edu.widge.PagerHolderCreator;
import com.garvavan.edu.widge.PagerViewHolder;
import com.garvavan.ui.widget.DpUtils;
import com.garvavan.ui.widget.SectionHeaderDecoration;
import com.garvavan.ui.widget.SectionProvider;
import com.garvavan.ui.widget.ptr.PtrExFrameLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CourseAnnounceTabFragment extends DaggerMvpFragment
        implements CourseAnnounceView, OnDateSelectedListener {

    /**
     * Used directly for every load and appointment request, and handed to the base class through
     * createPresenter; nothing here assigns it.
     */
    CourseAnnouncePresenter presenter;

    private LinearLayout emptyView;
    private PtrExFrameLayout ptrLayout;
    private RecyclerView recyclerView;
    /**
     * Year and month labels follow the selected date strip item or, after each response, the first
     * returned day.
     */
    private TextView yearView, monthView;
    private RecyclerView calendarDateList;
    private CourseCalendarAdapter dateAdapter;

    private View headerView;
    private BannerView bannerView;
    private View defaultHeaderView;
    private CourseAnnounceRecycleAdapter courseAdapter;

    /**
     * Selected day as "yyyyMMdd" text, sent with every load and appointment call; lazyLoad resets
     * it to today each time the fragment becomes visible.
     */
    private String selectedDate;
    private View dateDivider;
    /**
     * Lets only the first response of this fragment instance mark the first returned day as
     * selected.
     */
    private boolean firstLoad = true;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected CourseAnnouncePresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.course_announce_fragment, container, false);
        ptrLayout = (PtrExFrameLayout) contentView.findViewById(R.id.ptr_layout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        dateDivider = contentView.findViewById(R.id.date_divider);
        emptyView = (LinearLayout) contentView.findViewById(R.id.ll_empty_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Both headers are inflated once and reused as the header of every new courseAdapter that
        // showAnnounceData builds.
        headerView = inflater.inflate(R.layout.course_announce_header_layout, recyclerView, false);
        defaultHeaderView = inflater.inflate(R.layout.course_announce_header_default, recyclerView, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

        // Registers the status layouts by type: 2 server error, 3 network error, 1 empty course
        // list, 4 loading; setStatus2 elsewhere switches between these numbers.
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_course_empty);
        setStatusLayout(4, R.layout.layout_loading);
    }

    @Override
    public void onStatusInflated(View status, int type) {
        super.onStatusInflated(status, type);

        // Only status layouts whose markup has btn_refresh get a retry action, and that action
        // runs the full loadCourses path.
        View refreshView = status.findViewById(R.id.btn_refresh);
        if (refreshView != null)
            refreshView.setOnClickListener(v -> loadCourses());
    }

    private void initViews(View view) {
        yearView = (TextView) view.findViewById(R.id.tv_year);
        monthView = (TextView) view.findViewById(R.id.tv_month);
        calendarDateList = (RecyclerView) view.findViewById(R.id.calendar_date_list);

        LinearLayoutManager dateLayoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.HORIZONTAL, false);
        calendarDateList.setLayoutManager(dateLayoutManager);

        dateAdapter = new CourseCalendarAdapter(getActivity());
        calendarDateList.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener(CourseAnnounceTabFragment.this::selectDate);

        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Unlike loadCourses, a pull-refresh keeps the current trailer items while the
                // loading status is shown.
                setStatus2(4);
                presenter.loadAnnounceCourses(selectedDate);
            }
        });
        // Tells the pull-to-refresh container that it holds a horizontal scroller, the date strip,
        // so sideways swipes on it can scroll the strip.
        ptrLayout.setHasHorizonScrollChild(true);

        bannerView = (BannerView) headerView.findViewById(R.id.banner_view);
        bannerView.setIndicatorVisible(true);
        // Banner paging interval passed as 1500; its unit is whatever BannerView uses.
        bannerView.setDuration(1500);

        setupItemDecoration();
    }

    private void setupItemDecoration() {
        SectionHeaderDecoration itemDecoration = SectionHeaderDecoration.Builder.of(new SectionProvider() {
            @Override
            public String getGroupName(int position) {
                // Position 0 is the adapter header (banner or default), so trailers sit at
                // 1..size. With 3 trailers, positions 1, 2 and 3 get the "课程安排" section name,
                // while 0 and 4 get null. The null check covers data.getCourseTrailer() returning
                // null.
                return courseTrailers != null && courseTrailers.size() + 1 > position && position > 0 ? "课程安排" : null;
            }
        }).setBackgroundColor(0xffffffff)
                .setHeaderHeight((int) DpUtils.dp2px(getContext(), 56.0F))
                .setTextColor(0xff000000)
                .setTextSize((int) DpUtils.sp2px(getContext(), 20.0F))
                .setTextPaddingLeft((int) DpUtils.dp2px(getContext(), 12.0F))
                .setStickyEnabled(true)
                .setHeaderElevation(DpUtils.dp2px(getContext(), 0.5f))
                .build();
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Marks the tapped strip item as selected and clears the flag on the others. It then updates
     * the year/month labels and reloads courses for that day. An out-of-range position deselects
     * every item and loads nothing.
     */
    private void selectDate(int position) {
        List<ScheduleItem> calendarItems = dateAdapter.getItems();

        if (calendarItems != null && calendarItems.size() > 0) {
            for (int i = 0; i < calendarItems.size(); i++) {
                if (position == i) {
                    String newDate = DateUtils.format(calendarItems.get(i).getDate(), "yyyyMMdd");
                    // Tapping the day that is already selected exits here, before any flags change
                    // or setItems runs, so no reload is sent.
                    if (TextUtils.equals(newDate, selectedDate)) return;

                    selectedDate = newDate;
                    calendarItems.get(i).setSelected(true);
                    // 更新年月份
                    yearView.setText(DateUtils.formatYear(calendarItems.get(i).getDate()));
                    monthView.setText(String.format(getString(R.string.date_of_month),
                            DateUtils.formatMonth(calendarItems.get(i).getDate())));
                    loadCourses();     // 加载课程
                } else {
                    calendarItems.get(i).setSelected(false);
                }
            }
        }
        // The same list instance is handed back so the adapter redraws the changed selected flags.
        dateAdapter.setItems(calendarItems);
    }

    private SelectedDayDecorator dateSelector;

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Passes the picked calendar day to the selected-day decorator and redraws decorators so
        // the highlight moves.
        dateSelector.setSelectedDate(date.getDate());
        widget.invalidateDecorators();
    }

    @Override
    protected void lazyLoad(boolean isVisibleToUser) {
        super.lazyLoad(isVisibleToUser);
        // Each time the fragment becomes visible it jumps back to today and reloads, discarding
        // any day picked earlier.
        if (!isVisibleToUser) return;
        selectedDate = DateUtils.format(new Date(), "yyyyMMdd");
        loadCourses();
    }

    private void loadCourses() {
        // Shows the loading status and empties the current list first, so stale trailers from the
        // previous day are not visible while the request runs.
        setStatus2(4);
        if (courseAdapter != null) {
            courseAdapter.clearItems();
        }
        presenter.loadAnnounceCourses(selectedDate);
    }

    private List<ScheduleItem> calendarItems;
    private List<String> days;
    private List<String> repeatDays;
    private List<String> noneDays;
    private List<AnnounceCourseData.MyCourseBean> myCourses;
    /**
     * Starts as an empty list so the section provider can read it before the first response; later
     * it holds whatever the response returned, possibly null.
     */
    private List<AnnounceCourseData.CourseTrailerBean> courseTrailers = new ArrayList<>();

    @Override
    public void showAnnounceData(Response<AnnounceCourseData> response) {
        AnnounceCourseData data = response.getData();

        // The date strip is rebuilt from scratch on every response; with no days the strip is
        // emptied and the year/month labels keep their previous text.
        calendarItems = new ArrayList<>();
        days = data.getDays();
        repeatDays = data.getRepeatDay();
        noneDays = data.getNoneDays();      // 这些数据控制日历item的状态
        dateDivider.setVisibility(View.VISIBLE);

        if (days != null && days.size() > 0) {
            for (String day : days) {
                Date date = DateUtils.parse(day);             // 转化成Date
                ScheduleItem calendarItem = new ScheduleItem(DateUtils.formatDay(date), date, true);
                // 首次加载选中第一个
                if (firstLoad && days.indexOf(day) == 0) {
                    calendarItem.setSelected(true);
                    firstLoad = false;
                } else if (TextUtils.equals(day, selectedDate)) {
                    calendarItem.setSelected(true);
                }

                // A day listed in repeatDays is flagged checked and a day listed in noneDays is
                // flagged expanded. Every other day, or every day when a list is null or empty, is
                // cleared explicitly.
                if (repeatDays != null && repeatDays.size() > 0) {
                    if (repeatDays.contains(day)) {
                        calendarItem.setChecked(true);
                    } else {
                        calendarItem.setChecked(false);
                    }
                } else {
                    calendarItem.setChecked(false);
                }

                if (noneDays != null && noneDays.size() > 0) {
                    if (noneDays.contains(day)) {
                        calendarItem.setExpanded(true);
                    } else {
                        calendarItem.setExpanded(false);
                    }
                } else {
                    calendarItem.setExpanded(false);
                }

                calendarItems.add(calendarItem);
            }

            // 用第一个日期显示年月
            yearView.setText(DateUtils.formatYear(calendarItems.get(0).getDate()));
            monthView.setText(String.format(getString(R.string.date_of_month),
                    DateUtils.formatMonth(calendarItems.get(0).getDate())));
        }

        dateAdapter.setItems(calendarItems);

        // A new adapter replaces the old one on every response, so scroll position and click
        // listener are rebuilt each time.
        courseAdapter = new CourseAnnounceRecycleAdapter(getActivity());

        // 设置头视图
        myCourses = data.getMyCourse();
        if (myCourses != null && myCourses.size() > 0) {
            // Banner pages are the user's own courses; each page gets a new AnnounceViewHolder,
            // whose fields hold that page's views.
            bannerView.setPages(myCourses, new PagerHolderCreator() {
                @Override
                public PagerViewHolder createViewHolder() {
                    return createHolder();
                }

                public AnnounceViewHolder createHolder() {
                    return new AnnounceViewHolder();
                }
            });

            // With own courses the banner header is used; otherwise the default header fills
            // position 0, so trailers always start at position 1.
            courseAdapter.setHeader(headerView);
        } else {
            courseAdapter.setHeader(defaultHeaderView);
        }

        recyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnCourseClickListener(new CourseAnnounceRecycleAdapter.CourseClickListener() {
            @Override
            public void onCourseClick(String textbookCourseNo) {
                // Booking uses the currently selected day and switches to the loading status; the
                // presenter's result comes back through the view callbacks.
                presenter.appointCourse(textbookCourseNo, selectedDate);
                setStatus2(4);
            }
        });

        courseTrailers = data.getCourseTrailer();
        courseAdapter.setItems(courseTrailers);

        // Trailers present: content. No trailers but own courses: the inline empty view under the
        // banner. Both empty: the empty status layout. If courseTrailers is null, no branch runs
        // and the status set before the request stays.
        if (courseTrailers != null && courseTrailers.size() > 0) {
            showContent();
        } else if (courseTrailers != null && courseTrailers.size() == 0
                && myCourses != null && myCourses.size() > 0) {
            hideLoading();
        } else if (courseTrailers != null && courseTrailers.size() == 0
                && (myCourses == null || myCourses.size() == 0)) {
            showCourseEmpty();
        }
    }

    @Override
    public void showContent() {
        // Does nothing before onCreateView has set ptrLayout.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
            emptyView.setVisibility(View.GONE);
            setStatus2(0);
        }
    }

    @Override
    public void reloadContent() {
        // Switches to status 0 and requests again for the same day without clearing the list or
        // showing the loading layout.
        setStatus2(0);
        presenter.loadAnnounceCourses(selectedDate);
    }

    @Override
    public void showError() {
        // Clears the list and hides the inline empty view so only the server-error layout (type 2)
        // shows.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        if (courseAdapter != null) {
            courseAdapter.clearItems();
        }
        emptyView.setVisibility(View.GONE);
        setStatus2(2);
    }

    @Override
    public void hideLoading() {
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        setStatus2(0);
        // Status 0 plus the visible inline empty view is the state used when trailers are empty
        // but the banner of own courses still shows.
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        setStatus2(4);
    }

    public void showCourseEmpty() {
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        // Status 1 is the empty-course layout, used when neither trailers nor own courses came
        // back.
        setStatus2(1);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showNetError() {
        // Mirrors showError but selects the network-error layout (type 3) and leaves the
        // pull-refresh spinner alone.
        if (courseAdapter != null) {
            courseAdapter.clearItems();
        }
        emptyView.setVisibility(View.GONE);
        setStatus2(3);
    }

    /**
     * Banner page holder. createView must run before onBind, because bindCourse writes into the
     * views that createView looks up.
     */
    public static class AnnounceViewHolder implements PagerViewHolder {
        // 用来储存每个page里的子view
        private TextView courseNameView;
        private TextView teacherNameView;
        private TextView courseTimeView;
        private TextView introView;

        @Override
        public void onBind(Context context, int position, Object data) {
            bindCourse(context, position, (AnnounceCourseData.MyCourseBean) data);
        }

        @Override
        public View createView(Context context) {
            // Inflated with a null parent, so layout params come from the banner's own page
            // handling.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.course_announce_pager_item, null);

            courseNameView = (TextView) view.findViewById(R.id.tv_course_name);
            teacherNameView = (TextView) view.findViewById(R.id.tv_techer_name);
            courseTimeView = (TextView) view.findViewById(R.id.tv_course_time);
            introView = (TextView) view.findViewById(R.id.tv_course_short_intro);

            return view;
        }

        /**
         * Fills one banner page. The course name is set as given. The teacher name is set only
         * when a teacher object exists, otherwise the text view keeps its old content. Start and
         * end are each formatted as "HH:mm", so 9:00 to 10:30 shows "09:00-10:30". The short
         * introduction is prefixed with "亮点: ".
         */
        public void bindCourse(Context context, int position, AnnounceCourseData.MyCourseBean data) {
            // 课程名称
            courseNameView.setText(data.getName());
            // 老师信息
            AnnounceCourseData.MyCourseBean.TeacherBeanBeanX teacherBean = data.getTeacherBean();
            if (teacherBean != null) {
                teacherNameView.setText(teacherBean.getName());
            }
            // 课程时间
            courseTimeView.setText(DateUtils.format(data.getStartTime(), "HH:mm")
                    + "-" + DateUtils.format(data.getEndTime(), "HH:mm"));

            introView.setText("亮点: " + data.getShortIntroduction());
        }
    }
}
