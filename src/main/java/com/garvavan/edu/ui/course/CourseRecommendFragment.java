/*
 * An empty course-recommend tab: it creates no presenter, returning null from createPresenter.
 */
package com.garvavan.edu.ui.course;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;

public class CourseRecommendFragment extends DaggerMvpFragment<MvpView, BasePresenter<MvpView>> {

    @Override
    protected BasePresenter<MvpView> createPresenter() {
        return null;
    }
}
