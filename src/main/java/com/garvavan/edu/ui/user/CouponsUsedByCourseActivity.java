/*
 * Lists the courses a coupon can be used for, filtered by the course and teacher numbers in the
 * starting intent. The presenter is field-injected. createPresenter returns it, but through
 * requestingPresenter and setupPullAndPaging it first copies the intent extras into it and starts
 * the first request, so injection must be done before the base class asks for a presenter.
 * onCreate sets the title and status layouts and makes a toolbar tap close the screen. Each tap is
 * reported to the ViewOnClickListenerAspectj aspect.
 */
package com.garvavan.edu.ui.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpListActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.presenter.adapter.RankContentAdapter;
import com.garvavan.edu.presenter.user.CouponsUsedByCoursePresenter;
import com.garvavan.edu.ui.adapter.viewbinder.SyntheticalCourseBinder;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import javax.inject.Inject;

public class CouponsUsedByCourseActivity extends DaggerMvpListActivity {

    @Inject
    CouponsUsedByCoursePresenter presenter;

    // 标题
    TextView titleView;
    Toolbar toolbar;

    /**
     * These start empty but hold null after setupPullAndPaging when an extra is missing; only the
     * values passed to the presenter are replaced with empty strings.
     */
    String courseNo = "";
    String teacherNo = "";

    @Override
    protected BasePresenter createPresenter() {
               // Loading starts here as a side effect: the presenter is configured and asked for
               // data before it is returned.
               return requestingPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the layout from initContentView to be set by now, or these lookups return null.
        titleView = (TextView) findViewById(R.id.tv_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        titleView.setText("可使用列表");
        titleView.setTextSize(20);

        // Registers one layout per status code: 1 empty, 2 server error, 3 network error, 4
        // loading.
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);

        // A tap anywhere on the toolbar closes the activity, not just its navigation icon.
        toolbar.setOnClickListener(new View.OnClickListener() {
            // Built once per listener in the instance initializer below.
            private JoinPoint.StaticPart onClickStaticPart = null;

            {
                initStaticParts();
            }

            // Join point metadata used by the click analytics aspect
            private void initStaticParts() {
                Factory factory = new Factory("CouponsUsedByCourseActivity.java",
                        getClass());
                // Describes this listener's onClick for the click aspect.
                onClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.garvavan.edu.ui.user.CouponsUsedByCourseActivity$1",
                        "android.view.View", "v", "", "void"), 52);
            }

            @Override
            public void onClick(View v) {
                try {
                    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                    try {
                        // finish runs first, and the finally block reports the click to the aspect
                        // even when finish throws.
                        CouponsUsedByCourseActivity.this.finish();
                    } finally {
                        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked throwable without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public void setupPullAndPaging() {
        // A missing extra gives null, and each one is replaced with an empty string before it
        // reaches the presenter.
        courseNo = getIntent().getStringExtra("courseNo");
        teacherNo = getIntent().getStringExtra("teacherNo");
        presenter.setCourseNo(courseNo == null?"":courseNo);
        presenter.setTeacherNo(teacherNo == null?"":teacherNo);

        // The first request is made only after both filters are set.
        presenter.requestData(true);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_synthetical_list);

    }
    protected CouponsUsedByCoursePresenter requestingPresenter() {
        setupPullAndPaging();
        return presenter;
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        // Each course row uses the RANK_MODE_HIDE binder mode.
        return new RankContentAdapter(this, SyntheticalCourseBinder.RANK_MODE_HIDE);
    }



}
