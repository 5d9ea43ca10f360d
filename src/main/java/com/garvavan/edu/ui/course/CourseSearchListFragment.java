/*
 * Shows search results for one keyword and type, using three item binders chosen by each item's
 * course status. Its first flag, type and keyword come from arguments; the activity replaces them
 * and calls initRecycler to run a new search. A non-first screen also searches on lazyLoad. Result
 * clicks post the keyword over EventBus and open the item, "more" clicks open a new search screen
 * for one type, and the first empty result posts a marker event.
 */
package com.garvavan.edu.ui.course;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.fragment.DaggerMvpListFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.DisplayUtils;
import com.garvavan.edu.common.values.TrackingValues;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.adapter.DividerItemDecoration;
import com.garvavan.edu.presenter.course.CourseSearchListPresenter;
import com.garvavan.edu.presenter.course.CourseSearchListView;
import com.garvavan.edu.ui.adapter.viewbinder.courseSearch.SearchArticleViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.courseSearch.SearchCourseViewBinder;
import com.garvavan.edu.ui.adapter.viewbinder.courseSearch.SearchLiveViewBinder;
import com.garvavan.ui.widget.a.DelegateManager;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.a.ItemDelegate;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseSearchListFragment extends DaggerMvpListFragment<CourseData, CourseSearchListPresenter> implements CourseSearchListView {

	private SearchCourseViewBinder courseAdapter;
	private SearchArticleViewBinder classAdapter;
	private SearchLiveViewBinder liveAdapter;

	private int firstLaunch = 1;
	private int searchType = 0;
	private String keyword = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readArguments();
	}

	private void readArguments() {
		if(getArguments() != null) {
			firstLaunch = getArguments().getInt("first_key", 1);
			// No default is given for the type, so a missing value reads as 0.
			searchType = getArguments().getInt("type_key");
			keyword = getArguments().getString("keyword_key");
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Draws a 1 dp divider in #E0E0E0, offset by 14 dp on one side and 0 on the other.
		DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 0, DisplayUtils.dipToPx(getContext(), 1), Color.parseColor("#E0E0E0"));
		decoration.setDividerOffsets(new int[]{DisplayUtils.dipToPx(getContext(), 14), 0});
		getRecyclerView().addItemDecoration(decoration);
		// Maps each status code to its layout: server error, network error, tips and loading.
		setStatusLayout(2, R.layout.layout_server_error);
		setStatusLayout(3, R.layout.layout_net_error);
		setStatusLayout(1, R.layout.layout_commom_tips);
		setStatusLayout(4, R.layout.layout_loading);
	}

	CourseSearchListPresenter presenter;

	protected CourseSearchListPresenter configuredPresenter() {
		// Applies whatever arguments were read in onCreate, so a presenter made later still gets
		// the current search.
		presenter.setSearchParams(firstLaunch, searchType, keyword);
		return presenter;
	}

	@Override
	protected CourseSearchListPresenter createPresenter() {
		return configuredPresenter();
	}

	@Override
	public void onStatusInflated(View view, int status) {
		super.onStatusInflated(view, status);
		View button = view.findViewById(R.id.btn_refresh);
		if (button != null){
			// Only status layouts that contain a refresh button are wired, and the button reloads
			// with the current search parameters.
			button.setOnClickListener(vv -> onRefresh());
		}
		getRecyclerView().setBackgroundResource(R.color.white);
	}

	@Override
	protected void lazyLoad(boolean refresh) {
		super.lazyLoad(refresh);
		// Only a non-first screen searches on its own at load time; the first screen waits for the
		// activity to call initRecycler.
		if(firstLaunch == 0) {
			updateAdapterKeyword(keyword);
			presenter.setSearchParams(firstLaunch, searchType, keyword);
			onRefresh();
		}
	}

	public void initRecycler() {
		readArguments();
		// Before the presenter exists, this only records the arguments, and configuredPresenter
		// applies them later when the presenter is created.
		if (presenter != null) {
			updateAdapterKeyword(keyword);
			presenter.setSearchParams(firstLaunch, searchType, keyword);
			onRefresh();
		}
	}

	private void updateAdapterKeyword(String keyword) {
		classAdapter.setKeyword(keyword);
		courseAdapter.setKeyword(keyword);
		liveAdapter.setKeyword(keyword);
	}

	@Override
	protected HeaderFooterAdapter createAdapter() {
		return new HeaderFooterAdapter<CourseData>(new DelegateManager<CourseData>() {
			@Override
			public List<ItemDelegate> createDelegates() {
				// The binders are built here and kept in fields because updateAdapterKeyword and
				// the click listeners need them later, and each binder receives the first flag.
				courseAdapter = new SearchCourseViewBinder(firstLaunch);
				courseAdapter.setListener(new SearchCourseViewBinder.Listener() {
					@Override
					public void onMoreClick() {
						// Opens another search screen with 0, the current keyword and the type for
						// this binder: 1 for courses, 2 for articles, 3 for live.
						Navigator.openCourseSearchWithKeyword(getContext(), 0, keyword, 1);
					}

					@Override
					public void onItemClick(CourseData course) {
						// The activity's onAddHistory receives this and saves the keyword before
						// the item opens.
						EventBus.getDefault().post(new TrackingValues.StringValue(keyword));
						Navigator.openCourse(getContext(), course);
					}
				});

				classAdapter = new SearchArticleViewBinder(firstLaunch);
				classAdapter.setListener(new SearchArticleViewBinder.Listener() {
					@Override
					public void onMoreClick() {
						Navigator.openCourseSearchWithKeyword(getContext(), 0, keyword, 2);
					}

					@Override
					public void onItemClick(CourseData article) {
						EventBus.getDefault().post(new TrackingValues.StringValue(keyword));
						Navigator.openArticleDetail(getContext(), article.getCourseNo());
					}
				});

				liveAdapter = new SearchLiveViewBinder(firstLaunch);
				liveAdapter.setListener(new SearchLiveViewBinder.Listener() {
					@Override
					public void onMoreClick() {
						Navigator.openCourseSearchWithKeyword(getContext(), 0, keyword, 3);
					}

					@Override
					public void onItemClick(CourseData live) {
						EventBus.getDefault().post(new TrackingValues.StringValue(keyword));
						Navigator.openCourse(getContext(), live);
					}
				});
				return Arrays.asList(new ItemDelegate[]{courseAdapter, classAdapter, liveAdapter});
			}

			@Override
			public int getItemViewType(CourseData item) {
				// Each item's view type is its course status, so that value picks which of the
				// three binders draws the item.
				return item.getCourseStatus();
			}
		});
	}

	private boolean firstSearch = true;

	@Override
	public void showEmptyResult() {
		if(firstSearch) {
			firstSearch = false;
			// Posted only on the first empty result, so the activity's flag is flipped at most
			// once for each fragment.
			EventBus.getDefault().post(new TrackingValues.EmptyMarker());
		}
	}

}
