/*
 * Callbacks for the teacher detail screen: show the fetched detail, toggle loading, or show an
 * empty state.
 */
package com.garvavan.edu.presenter.home.teacher;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.core.entity.TeacherDetailBean;

public interface TeacherDetailView extends MvpView {

    void showTeacherDetail(TeacherDetailBean teacherDetailBean);

    void showLoading();

    void hideLoading();

    void showEmpty();
}
