package com.garvavan.edu.presenter.other;

import com.garvavan.arch.base.MvpView;

/**
 * Feedback screen: told when the server has answered a submitted form.
 */
public interface FeedbackView extends MvpView {

    void onFeedbackSent(boolean success, String msg);

}
