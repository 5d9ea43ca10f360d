package com.garvavan.edu.presenter.other;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.edu.data.repositoryimp.AccountRepositoryImpl;

import javax.inject.Inject;

/**
 * Holds only an injected account repository and has no behaviour of its own.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    @Inject
    AccountRepositoryImpl repository;
}
