/*
 * Declares the callbacks a teacher live-course list screen receives on top of the generic
 * course-list contract: toggling the loading indicator, showing barrages, and showing an empty
 * state.
 */
package com.garvavan.edu.presenter.home.teacher;

import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.BarrageBean;

import java.util.List;

/**
 * @Description: TeacherLiveListView
 */

public interface TeacherLiveListView extends ListDataView<CourseData> {
    /**
     * 显示数据加载中
     */
    void showLoading();

    /**
     *  显示弹幕了
     * @param barrages
     */
    void showBarrages(List<BarrageBean> barrages);

    /**
     * 隐藏数据加载中
     */
    void hideLoading();

    void showEmptyView();
}
