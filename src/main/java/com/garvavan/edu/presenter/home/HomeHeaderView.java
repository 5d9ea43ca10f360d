/*
 * Home header view contract: takes NewsBean banners, CourseData lists and BarrageBean data for a
 * scrolling list, plus empty, error and loading-done signals.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.BarrageBean;
import com.garvavan.edu.data.bean.NewsBean;

import java.util.List;

public interface HomeHeaderView extends MvpView {
    void showEmpty();

    void showError();

    void hideLoading();

    void setBannerList(List<NewsBean> bannerList);

    void setCourseList(List<CourseData> courseList);

    void setScrolledListViewData(List<BarrageBean> datas);
}
