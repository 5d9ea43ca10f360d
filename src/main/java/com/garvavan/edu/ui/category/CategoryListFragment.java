/*
 * Lists courses for one category group in a refreshable list with status layouts, backed by an
 * injected CategoryListPresenter. The host sets groupCode and groupName, and createPresenter
 * passes groupCode to the injected presenter, so the code must be set before createPresenter runs.
 * loadCategory and applyFilter push the current category and filter map into the presenter and
 * then call onRefresh. Tapping a course opens it, records the buy type and sends an analytics
 * event tagged with groupName; refresh buttons on status layouts also call onRefresh and report
 * the click to the tracking aspect.
 */
package com.garvavan.edu.ui.category;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.fragment.DaggerMvpListFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.common.analytics.BuyType;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.common.display.DisplayUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.CourseCategoryData;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.adapter.CourseListAdapter;
import com.garvavan.edu.presenter.adapter.DividerItemDecoration;
import com.garvavan.edu.presenter.category.CategoryListPresenter;
import com.garvavan.edu.presenter.category.CategoryListView;
import com.garvavan.edu.ui.adapter.OnItemClickListener;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;

/**
 * 分类页列表
 */
public class CategoryListFragment extends DaggerMvpListFragment<CourseData, CategoryListPresenter> implements CategoryListView {

    /**
     * Set by CategoryListFragmentMembersInjector; providePresenter returns this same instance as
     * the fragment's presenter.
     */
    CategoryListPresenter injectedPresenter;

    UserSession appRepository;

    private String groupCode;
    private String groupName;
    private CourseListAdapter courseAdapter;

    /**
     * Kept by loadCategory so applyFilter can send the same category again with new filters; stays
     * null until loadCategory runs with a non-null presenter.
     */
    private CourseCategoryData category;

    @Override
    protected CategoryListPresenter createPresenter() {
        return providePresenter();
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (showsDivider()) {
            //增加分隔线
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 0,
                    (int) DisplayUtils.dipToPx(getResources(), 0.5f), Color.parseColor("#E0E0E0"));
            // dipToPx converts the 0.5 dp and 14 dp sizes to pixels, so the divider scales with
            // screen density.
            dividerItemDecoration.setDividerOffsets(new int[]{DisplayUtils.dipToPx(getActivity(), 14), 0});
            getRecyclerView().addItemDecoration(dividerItemDecoration);
        }

        // Status codes map to layouts as 1 empty, 2 server error, 3 network error, 4 loading;
        // showEmptyView relies on 1 being the empty layout.
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);

    }

    /**
     * Subclasses can return false to leave the list without a divider.
     */
    protected boolean showsDivider() {
        return true;
    }

    /**
     * Needs injection and setGroupCode to have run first; a null injectedPresenter throws here.
     */
    protected CategoryListPresenter providePresenter() {
        injectedPresenter.setCategoryCode(groupCode);
        return injectedPresenter;
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        courseAdapter = new CourseListAdapter(getActivity());
        courseAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The course is read back from the adapter at click time, so the event uses
                // whatever item sits at that position now.
                CourseData course = courseAdapter.getItem(position);
                Navigator.openCourse(getActivity(), course);

                //这里要记录流程事件
                BuyState.setBuyType(BuyType.ClassBuy);

                //埋点，查看课程
                SensorsTracker.trackEvent(EventProperty.Category_ViewLessonId.getSensorEvent(),
                        SensorsTracker.buildProperties(
                                TrackProperty.of(EventProperty.Category_ViewLessonId, course.getCourseNo()),
                                TrackProperty.of(EventProperty.Category_ViewType, course.getCourseType()),
                                TrackProperty.of(EventProperty.Category_ViewGroupName, groupName)
                        ));

            }
        });
        return courseAdapter;
    }

    @Override
    protected void lazyLoad(boolean isVisial) {
        super.lazyLoad(isVisial);
        // Only a call with true triggers onRefresh; a call with false runs just the base
        // behaviour.
        if (isVisial) {
            onRefresh();
        }
    }

    @Override
    public void onStatusInflated(View view, int status) {
        super.onStatusInflated(view, status);
        // Not every status layout has a refresh button, so the listener is attached only where
        // btn_refresh exists.
        View refresh = view.findViewById(R.id.btn_refresh);
        if (refresh != null) {
            refresh.setOnClickListener(new View.OnClickListener() {
                // join point reported to the click tracking aspect
                private final JoinPoint.StaticPart clickJoinPoint = createJoinPoint();

                private JoinPoint.StaticPart createJoinPoint() {
                    // Builds the static join point describing this onClick for the click tracking
                    // aspect from fixed class, signature and position strings.
                    Factory factory = new Factory("CategoryListFragment.java", getClass());
                    return factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "com.garvavan.edu.ui.category.CategoryListFragment$2",
                                    "android.view.View", "view", "", "void"), 121);
                }

                @Override
                public void onClick(View v) {
                    try {
                        // onRefresh runs first; the finally block reports the click to the aspect
                        // even if onRefresh throws, and any throwable is rethrown unchanged.
                        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                        try {
                            onRefresh();
                        } finally {
                            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                        }
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }

                // rethrows any throwable without declaring it
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
        }
    }

    public void loadCategory(CourseCategoryData category) {
        // If the presenter is not injected yet, the category is not stored, but onRefresh still
        // runs.
        if (injectedPresenter != null) {
            this.category = category;
            injectedPresenter.setCourseCategory(this.category);
        }
        onRefresh();
    }

    public void applyFilter(HashMap<String, String> params) {
        if (injectedPresenter != null) {
            // Re-sends the category saved by loadCategory so the filters apply on top of it;
            // before any loadCategory this sends null.
            injectedPresenter.setCourseCategory(this.category);
            injectedPresenter.setFilters(params);
        }
        onRefresh();
    }

    @Override
    public void showEmptyView() {
        // Clears the items, switches to status 1 (the empty layout set in onViewCreated) and ends
        // the pull-to-refresh indicator.
        clearList();
        setStatus(1);
        getRefreshLayout().refreshComplete();
    }
}
