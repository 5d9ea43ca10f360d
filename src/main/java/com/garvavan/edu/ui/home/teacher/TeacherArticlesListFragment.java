/*
 * Shows a teacher's articles in a list fragment. onCreate reads the teacher number from the
 * "teacherNo" argument, configuredPresenter hands it to the injected presenter, and createAdapter
 * opens an article's detail page by its ref id when the article is tapped. onViewCreated adds a
 * divider and registers one layout per list status. Any inflated status layout that carries a
 * refresh button reloads through onRefresh, and so does a forced lazy load.
 */
package com.garvavan.edu.ui.home.teacher;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.fragment.DaggerMvpListFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.DisplayUtils;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.adapter.TeacherArticlesListAdapter;
import com.garvavan.edu.presenter.adapter.DividerItemDecoration;
import com.garvavan.edu.presenter.home.teacher.TeacherArticlesPresenter;
import com.garvavan.edu.presenter.home.teacher.TeacherArticlesView;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;

public class TeacherArticlesListFragment extends DaggerMvpListFragment implements
  TeacherArticlesView {

  @Override
  protected BasePresenter createPresenter() {
    // configuredPresenter reads the injected presenter and teacherNo, so both must be set before this
    // runs. Otherwise the presenter receives a null teacher number.
    return configuredPresenter();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // Without arguments teacherNo stays null. The key here is "teacherNo", unlike the
      // "teacher_no" key that TeacherCourseListFragment reads.
      teacherNo = getArguments().getString("teacherNo");
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A subclass returning false from showsDivider skips the divider. The status layouts below are
    // registered either way.
    if (showsDivider()) {
      DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),
        0,
        DisplayUtils.dipToPx(getActivity(), 1), Color.parseColor("#E0E0E0"));
      // The divider is 1dp high in light gray, and the offsets array holds 14dp as its first value
      // and 0 as its second.
      itemDecoration.setDividerOffsets(new int[]{DisplayUtils.dipToPx(getActivity(), 14), 0});
      getRecyclerView().addItemDecoration(itemDecoration);
    }

    // Each status number is paired with its layout here; onStatusInflated later wires the refresh
    // button in whichever of them is inflated.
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
  protected TeacherArticlesPresenter configuredPresenter() {
    presenter.setTeacherNo(teacherNo);
    return presenter;
  }

  TeacherArticlesPresenter presenter;

  @Override
  protected HeaderFooterAdapter createAdapter() {
    return new TeacherArticlesListAdapter(getActivity(), new TeacherArticlesListAdapter.OnArticleClickListener() {
      @Override
      public void onItemClick(CourseData data) {
        Navigator.openArticleDetail(getActivity(), data.getRefId());
      }
    });
  }

  @Override
  protected void lazyLoad(boolean isForce) {
    super.lazyLoad(isForce);
    // The base lazy load always runs first. Only a forced load also triggers onRefresh, so an
    // unforced one leaves reloading to the base class.
    if (isForce) {
      onRefresh();
    }
  }

  @Override
  public void onStatusInflated(View view, int status) {
    super.onStatusInflated(view, status);
    View btnReload = view.findViewById(R.id.btn_refresh);
    // A status layout without a btn_refresh view gets no reload handler.
    if (btnReload != null) {
      btnReload.setOnClickListener(v -> onRefresh());
    }
  }

  private String teacherNo;
}
