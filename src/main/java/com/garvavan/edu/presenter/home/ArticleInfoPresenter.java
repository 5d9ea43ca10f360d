/*
 * Holds only injected dependencies for the news detail screen: the UserSession and use cases for
 * hot news, like and click counts, and related classes.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.HomeDataUseCase;

import javax.inject.Inject;

/**
 * 新闻详情 Presenter
 */
public class ArticleInfoPresenter extends BasePresenter<ArticleInfoView> {
    @Inject
    UserSession appCore;
    @Inject
    HomeDataUseCase.GetHotNewsListUseCase getHotNewsListUseCase;
    @Inject
    HomeDataUseCase.likeAndClickNumAddUseCase likeAndClickNumAddUseCase;
    @Inject
    HomeDataUseCase.GetRelateClassListUseCase getRelateClassListUseCase;
}
