/*
 * Shows a titled list of past courses driven by an injected presenter. initView reads the
 * "teacherNo" and "code" intent extras and then sets up the screen: it picks the title from the
 * code, registers the status layouts, configures the presenter and asks it for data. The presenter
 * switches to teacher mode only when a non-empty teacher number was passed. createAdapter renders
 * every row with one binder built from the same course code, and tapping the toolbar closes the
 * screen.
 */
package com.garvavan.edu.ui.home;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpListActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.presenter.home.HistoryCoursePresenter;
import com.garvavan.edu.ui.adapter.viewbinder.HistoryCourseViewBinder;
import com.garvavan.ui.widget.a.DelegateManager;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.a.ItemDelegate;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class HistoryCourseActivity extends DaggerMvpListActivity {

    private String teacherNo;
    private String courseCode;

    @Inject
    HistoryCoursePresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        // Hands back the Dagger-injected field instead of building a presenter, so the base class
        // and this activity work with the same instance.
        return injectedPresenter();
    }

    TextView titleView;
    Toolbar toolbar;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_synthetical_list);
    }

    @Override
    protected void initView() {
        super.initView();
        // Both extras must be read before initRecyclerView, which uses them for the title and the
        // presenter setup; either is null when its extra is absent.
        teacherNo = getIntent().getStringExtra("teacherNo");
        courseCode = getIntent().getStringExtra("code");
        initRecyclerView();
    }

    private void initRecyclerView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // open courses (or no code at all) get the open-course title
        if (courseCode == null || courseCode.equals("edu_app_gkk")) {
            titleView.setText(getString(R.string.history_open_course));
        } else {
            titleView.setText(getString(R.string.history_course));
        }
        titleView.setTextSize(20);

        // state layouts: server error, network error, empty, loading
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);
        // With a null or empty teacherNo the presenter keeps whatever type it already had, while
        // setCode below still runs, possibly with null.
        if (!(teacherNo == null || teacherNo.isEmpty())) {
            presenter.setType(HistoryCoursePresenter.TYPE_TEACHER);
            presenter.setTeacherNo(teacherNo);
        }
        presenter.setCode(courseCode);
        // The load is requested only after the type, teacher number and code have been set, so the
        // first request already carries them.
        presenter.requestData(true);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected HistoryCoursePresenter injectedPresenter() {
        return presenter;
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        // One binder is created here and captured by the delegate manager below, so every row
        // shares it and its course code.
        final HistoryCourseViewBinder binder = new HistoryCourseViewBinder(courseCode);
        return new HeaderFooterAdapter<>(new DelegateManager<CourseData>() {
            @Override
            public List<ItemDelegate> createDelegates() {
                return Arrays.<ItemDelegate>asList(binder);
            }

            @Override
            public int getItemViewType(CourseData item) {
                // Every CourseData item reports the same view type, so the single binder in the
                // list above renders the whole list.
                return 3;
            }
        });
    }
}
