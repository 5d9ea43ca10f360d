package com.garvavan.edu.presenter.course;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.edu.core.UserSession;

/**
 * Presenter of the course detail tabs. It only holds the session; the tab pages load their own
 * data.
 */
public class CourseDetailTabPresenter extends BasePresenter<CourseDetailTabView> {

    UserSession appRepository;
}
