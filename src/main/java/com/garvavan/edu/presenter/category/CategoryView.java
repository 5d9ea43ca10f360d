/*
 * Declares the callbacks CategoryPresenter drives: separate display methods for the full and the
 * top category lists, and three alternative states the presenter chooses between on null data,
 * general failure or no network.
 */
package com.garvavan.edu.presenter.category;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.data.bean.CourseCategoryData;

import java.util.List;

public interface CategoryView extends MvpView {

    /**显示分类列表*/
    void showCategories(List<CourseCategoryData> data);

    /**显示顶层分类列表*/
    void showTopCategories(List<CourseCategoryData> data);

    /**显示错误提示*/
    void showError();

    /**显示空提示*/
    void showEmpty();

    /**显示网络异常提示*/
    void showNetworkError();
}
