package com.garvavan.edu.presenter.home.teacher;

import com.garvavan.arch.base.MvpView;

/**
 * @Description: TeacherIntroduceView
 */

public interface TeacherIntroduceView extends MvpView{

}
