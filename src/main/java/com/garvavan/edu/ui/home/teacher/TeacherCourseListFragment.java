/*
 * Lists a teacher's courses. onCreate takes the teacher number from the "teacher_no" argument that
 * TeacherCourseActivity sets, and configuredPresenter passes it to the injected presenter. The
 * adapter's click handler opens the tapped course and records an analytics event with its course
 * number and type. onViewCreated adds a divider and registers the status layouts. An inflated
 * status layout with a refresh button calls onRefresh when the button is pressed, and a forced
 * lazy load calls it too.
 */
package com.garvavan.edu.ui.home.teacher;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.fragment.DaggerMvpListFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.common.display.DisplayUtils;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.adapter.CourseListAdapter2;
import com.garvavan.edu.presenter.adapter.DividerItemDecoration;
import com.garvavan.edu.presenter.home.teacher.TeacherCourseListPresenter;
import com.garvavan.edu.presenter.home.teacher.TeacherCourseListView;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;

public class TeacherCourseListFragment extends DaggerMvpListFragment implements TeacherCourseListView {

  @Override
  protected BasePresenter createPresenter() {
    // configuredPresenter reads the injected presenter and teacherNo, so both must be set first, or the
    // presenter gets null.
    return configuredPresenter();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // Without arguments teacherNo stays null, and the presenter is then configured with null.
      teacherNo = getArguments().getString("teacher_no");
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Returning false from showsDivider skips the 1dp divider. The status layouts are registered
    // regardless.
    if(showsDivider()) {
      DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),
        0,
        DisplayUtils.dipToPx(getActivity(), 1),Color.parseColor("#E0E0E0"));
      // This gives a 1dp light-gray divider with offsets of 14dp and 0, the same settings
      // TeacherArticlesListFragment and TeacherDetailActivity use.
      itemDecoration.setDividerOffsets(new int[]{DisplayUtils.dipToPx(getActivity(), 14), 0});
      getRecyclerView().addItemDecoration(itemDecoration);
    }

    // Each status number gets its own layout. Whichever one is inflated goes through
    // onStatusInflated, which hooks up a refresh button if the layout has one.
    setStatusLayout(2, R.layout.layout_server_error);
    setStatusLayout(3, R.layout.layout_net_error);
    setStatusLayout(1, R.layout.layout_empty);
    setStatusLayout(4, R.layout.layout_loading);
  }

  protected boolean showsDivider() {
    return true;
  }

  /**
   * Passes the teacher number to the injected presenter.
   *
   * @return Presenter for list view
   */
  protected TeacherCourseListPresenter configuredPresenter() {
    presenter.setTeacherNo(teacherNo);
    return presenter;
  }

  TeacherCourseListPresenter presenter;

  @Override
  protected HeaderFooterAdapter createAdapter() {
    CourseListAdapter2 adapter = new CourseListAdapter2(getActivity());
    adapter.setListener(new CourseListAdapter2.OnCourseClickListener() {
      @Override
      public void onItemClick(CourseData data) {
        // Navigation starts before the event is tracked. The event records the tapped course's
        // number and type under the Home_JCLessonId and Home_JCLessonType properties.
        Navigator.openCourse(getActivity(), data);
        SensorsTracker.trackEvent(EventProperty.Home_JCLessonId.getSensorEvent(),
          SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Home_JCLessonId, data.getCourseNo()),
            TrackProperty.of(EventProperty.Home_JCLessonType, data.getCourseType())));
      }
    });

    return adapter;
  }

  @Override
  protected void lazyLoad(boolean isForce) {
    super.lazyLoad(isForce);
    // Only a forced lazy load refreshes right away; the base class's own handling runs first in
    // every case.
    if(isForce){
      onRefresh();
    }
  }

  @Override
  public void onStatusInflated(View view, int status) {
    super.onStatusInflated(view, status);
    View btnReload = view.findViewById(R.id.btn_refresh);
    // A status layout without btn_refresh is left without a reload handler.
    if (btnReload != null) {
      btnReload.setOnClickListener(v -> onRefresh());
    }
  }


  private String teacherNo;
}
