package com.garvavan.edu.presenter.home.teacher;

import com.garvavan.arch.base.BasePresenter;

/**
 * Adds no behavior; its view type is the plain MvpView.
 */
public class TeacherLivePublicPresenter extends BasePresenter<com.garvavan.arch.base.MvpView> {

}
