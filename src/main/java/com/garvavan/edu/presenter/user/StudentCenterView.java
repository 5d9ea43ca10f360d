/*
 * Stateful view that receives the student center entries loaded by StudentCenterPresenter.
 */
package com.garvavan.edu.presenter.user;

import com.garvavan.arch.base.StatefulView;
import com.garvavan.edu.data.bean.StudentCenterBean;

import java.util.List;

public interface StudentCenterView extends StatefulView {
    void showStudentCenter(List<StudentCenterBean> list);
}
