/*
 * Article info view contract that adds nothing beyond MvpView.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.arch.base.MvpView;

public interface ArticleInfoView extends MvpView {


}
