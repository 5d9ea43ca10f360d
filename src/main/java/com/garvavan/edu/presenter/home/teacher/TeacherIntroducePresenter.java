/*
 * Presenter for the teacher introduction view; it adds no behavior to BasePresenter.
 */
package com.garvavan.edu.presenter.home.teacher;

import com.garvavan.arch.base.BasePresenter;

public class TeacherIntroducePresenter extends BasePresenter<TeacherIntroduceView> {

}
