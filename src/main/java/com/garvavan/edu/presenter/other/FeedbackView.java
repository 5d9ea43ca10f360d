package com.garvavan.edu.presenter.other;

import com.garvavan.arch.base.MvpView;

/**
 * Marker view with no methods beyond MvpView.
 */
public interface FeedbackView extends MvpView {

}
