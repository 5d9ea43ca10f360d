package com.garvavan.edu.presenter.home.teacher;

import com.garvavan.arch.base.BasePresenter;

/**
 * Adds no behavior, and its view type is left as Object.
 */
public class TeacherLivePublicPresenter extends BasePresenter<Object> {

}
