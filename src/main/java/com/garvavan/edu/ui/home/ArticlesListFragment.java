/*
 * Shows a list of NewsBean articles, optionally limited to one author, with a banner header for
 * the list that is not limited. The author id comes from the "teacherNo" argument in onCreateView.
 * configuredPresenter pushes it into the injected presenter before each use: first in
 * loadInitialData once the activity is created, and again whenever the base class asks for the
 * presenter. The presenter calls back through showNews to fill the banner, and through hideLoading
 * and showEmpty to show or hide the header. Taps on rows or on the banner open the article through
 * Navigator.
 */
package com.garvavan.edu.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.fragment.DaggerMvpListFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.presenter.adapter.ArticlesListAdapter;
import com.garvavan.edu.presenter.adapter.DividerItemDecoration;
import com.garvavan.edu.presenter.home.ArticlesListPresenter;
import com.garvavan.edu.presenter.home.NewsListView;
import com.garvavan.edu.common.display.DisplayUtils;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.utils.CourseApiHelper;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;

import javax.inject.Inject;

public class ArticlesListFragment extends DaggerMvpListFragment<NewsBean, ArticlesListPresenter> implements NewsListView {

    @Inject
    ArticlesListPresenter presenter;
    private View headerView;
    private SimpleDraweeView bannerView;
    private TextView titleView;
    /**
     * Null when no argument was given, which is the only case in which createAdapter adds the
     * banner header.
     */
    private String teacherNo;
    @Override
    protected ArticlesListPresenter createPresenter() {
        // Every call also pushes the current teacherNo into the presenter, through configuredPresenter.
        return configuredPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadInitialData(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the RecyclerView with attach set to false, so the header gets list
        // layout params without being added; the adapter adds it later.
        headerView =
                inflater.inflate(R.layout.layout_article_list_header, getRecyclerView(), false);
        if (getArguments() != null) {
            // Until this runs, teacherNo is null.
            teacherNo = getArguments().getString("teacherNo");
        }
        bannerView = (SimpleDraweeView) headerView.findViewById(R.id.article_banner);
        titleView = (TextView) headerView.findViewById(R.id.article_title);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses can return false from showsDivider to keep the 1 dp, #E0E0E0 divider off,
        // which is inset 14 dp on one side.
        if (showsDivider()) {
            DividerItemDecoration itemDecoration =
                    new DividerItemDecoration(getActivity(), 0,
                            DisplayUtils.dipToPx(getActivity(), 1), Color.parseColor("#E0E0E0"));
            itemDecoration.setDividerOffsets(
                    new int[]{DisplayUtils.dipToPx(getActivity(), 14), 0});
            getRecyclerView().addItemDecoration(itemDecoration);
        }
        // Each base status code gets its own layout: 1 empty, 2 server error, 3 network error, 4
        // loading. onStatusInflated wires a retry button inside them.
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);
    }

    protected boolean showsDivider() {
        return true;
    }

    public void loadInitialData(Bundle savedInstanceState) {
        // Runs once the activity exists, and configuredPresenter sets the author id before the
        // request goes out.
        configuredPresenter().requestData(true);
    }

    protected ArticlesListPresenter configuredPresenter() {
        // A null teacherNo is passed through as is.
        presenter.setAuthorId(teacherNo);
        return presenter;
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        ArticlesListAdapter articleListAdapter =
                new ArticlesListAdapter(getActivity(), new ArticlesListAdapter.OnArticleClickListener() {
                    @Override
                    public void onArticleSelected(NewsBean newsBean) {
                        Navigator.openNews(newsBean, requireContext());
                        // Each article click is also recorded with an empty first argument, the
                        // article id as text and the action "click".
                        CourseApiHelper.recordCourseClick("", String.valueOf(newsBean.id), "click");
                    }
                });
        // The banner header only belongs to the list that is not limited to one teacher
        if (teacherNo == null && TextUtils.isEmpty(teacherNo)) {
            // An empty-string teacherNo fails the condition as well, so only a null id gets the
            // header.
            articleListAdapter.setHeaderView(headerView);
            articleListAdapter.setHeaderVisible(true);
        }
        return articleListAdapter;
    }

    @Override protected void lazyLoad(boolean isVisibleToUser) {
        super.lazyLoad(isVisibleToUser);
        if (isVisibleToUser){
            // The list reloads every time the fragment becomes visible, not only the first time.
            onRefresh();
        }
    }

    @Override public void onStatusInflated(View view, int status) {
        super.onStatusInflated(view, status);
        View retryView = view.findViewById(R.id.btn_refresh);
        // Status layouts that have no btn_refresh view are left without a retry action.
        if (retryView != null) {
            retryView.setOnClickListener(v -> onRefresh());
        }
    }

    @Override
    public void showNews(NewsBean newsBean) {
        ImageLoader.loadImage(bannerView, newsBean.attribute.listImageUrl, null);
        titleView.setText(newsBean.title);
        // The listener is replaced on each call, so a banner tap always opens the most recent
        // article passed in.
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openNews(newsBean, requireContext());
            }
        });
    }

    @Override public void hideLoading() {
        // The header comes back when loading ends and is hidden again by showEmpty, which keeps
        // the banner off an empty list.
        adapter.setHeaderVisible(true);
        adapter.notifyDataSetChanged();
    }

    @Override public void showEmpty() {
        adapter.setHeaderVisible(false);
        adapter.notifyDataSetChanged();
    }
}
