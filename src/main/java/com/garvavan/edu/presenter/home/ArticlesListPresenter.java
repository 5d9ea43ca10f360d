/*
 * Pages through news articles, either the general news channel or the articles of one author, and
 * feeds them to a NewsListView through BaseListPresenter. Paging works by cursor: after each
 * batch, showData stores the last item's sortTimestamp and showTime, later pages send that
 * timestamp, and page 1 resets both to zero. setAuthorId decides which source loadPage uses, so it
 * has to be called before a load for that load to use it.
 */
package com.garvavan.edu.presenter.home;

import android.text.TextUtils;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.domain.HomeDataUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 新闻资讯频道 Presenter /话题老师文章列表
 */
public class ArticlesListPresenter extends BaseListPresenter<NewsBean, NewsListView> {
    @Inject
    HomeDataUseCase.GetArticlesListUseCase getArticlesListUseCase;
    @Inject
    HomeDataUseCase.GetHotArticlesListUseCase getHotArticlesListUseCase;
    @Inject
    HomeDataUseCase.likeAndClickNumAddUseCase likeAndClickNumAddUseCase;
    @Inject
    UserSession appCore;
    private long lastShowTime;
    private String authorId;
    /**
     * Cursor sent as sort_timestamp for every page after the first.
     */
    private long lastSortTimestamp;
    /**
     * Never reassigned in this class, so has_content is always sent as true.
     */
    private boolean hasContent = true;

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    protected int getFirstPage() {
        return 1;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    protected void loadPage(final int page) {
        // Page 1 starts a fresh list, so both cursors are cleared before either loader reads them.
        if (page == getFirstPage()) {
            lastShowTime = lastSortTimestamp = 0;
        }

        // A null or empty authorId falls through to the general news channel.
        if (authorId != null && !TextUtils.isEmpty(authorId)) {
            loadAuthorArticles(page);
            return;
        }
        loadArticles(page);
    }

    /**
     * 加载新闻资讯
     */
    private void loadArticles(final int page) {
        RequestParams params = new RequestParams();
        params.putString("col_codes", "appEduNews");
        params.putBoolean("has_content", hasContent);
        params.putLong("sort_timestamp", page == getFirstPage() ? 0 : lastSortTimestamp);
        params.putString("limit", "" + getPageSize());
        getArticlesListUseCase.execute(params, new ResultCallback<List<NewsBean>>() {
            @Override
            public void onSuccess(List<NewsBean> newsBeans) {
                // A null or empty response does nothing: no showData and no hideLoading.
                if (newsBeans != null && newsBeans.size() > 0) {
                    List<NewsBean> restNewsBeans = new ArrayList<>();
                    // On every page, the first article is held back for showTopArticle and only
                    // the rest reach the list. With 10 items returned, 9 go to showData and item 0
                    // goes to view.showNews; with exactly one item, the list batch is empty, so
                    // the cursors stay unchanged.
                    for (int i = 1;
                         i < newsBeans.size();
                         i++) {
                        restNewsBeans.add(newsBeans.get(i));
                    }
                    showData(restNewsBeans, page);
                    view.hideLoading();
                    showTopArticle(newsBeans.get(0));
                }
            }

            @Override
            public void onError(Response response) {
                view.showEmpty();
                handleRequestError(page, response);
            }
        });
    }

    /**
     * 加载话题老师文章
     */
    private void loadAuthorArticles(final int page) {
        RequestParams params = new RequestParams();
        params.putLong("sort_timestamp", page == getFirstPage() ? 0 : lastSortTimestamp);
        params.putString("limit", "" + getPageSize());
        params.putString("authorId", authorId);
        // Login state is sent as 1 or 0.
        params.putInt("showPermission", appCore.isLoggedIn() ? 1 : 0);
        getHotArticlesListUseCase.execute(params, new ResultCallback<List<NewsBean>>() {
            @Override
            public void onSuccess(List<NewsBean> newsBeans) {
                // Unlike the news channel, the whole list goes to showData with no top article
                // split off.
                showData(newsBeans, page);
            }

            @Override
            public void onError(Response response) {
                handleRequestError(page, response);
            }
        });
    }

    public void showTopArticle(NewsBean newsBean) {
        view.showNews(newsBean);
    }

    @Override
    protected void showData(List<NewsBean> data, int requestPage) {
        super.showData(data, requestPage);
        // Only the first item of a batch gets firstOfDay: it is true when that item's showTime
        // falls on a different day from lastShowTime, which is the zeroed value on page 1.
        if (data != null && data.size() > 0) {
            NewsBean newsBean = data.get(0);
            if (!DateUtils.isSameDay(lastShowTime, newsBean.showTime)) {
                newsBean.firstOfDay = true;
            } else {
                newsBean.firstOfDay = false;
            }
            NewsBean newsBeanLast = data.get(data.size() - 1);
            lastShowTime = newsBeanLast.showTime;
            lastSortTimestamp = newsBeanLast.sortTimestamp;
        }
    }
}
