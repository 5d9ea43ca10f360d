/*
 * Callbacks for a course list screen: show or hide loading, and receive one numbered page of
 * courses.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.edu.core.entity.CourseData;

import java.util.List;

public interface OpenCourseListView extends ListDataView<CourseData> {
    void showLoading();

    void showCourses(int pageNum, List<CourseData> courses, boolean needExtraData);

    void hideLoading();
}
