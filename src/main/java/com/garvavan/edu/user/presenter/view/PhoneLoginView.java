/*
 * Declares the callbacks a presenter uses to drive the SMS countdown and report the login result.
 */
package com.garvavan.edu.user.presenter.view;

import com.garvavan.arch.base.ProgressView;

public interface PhoneLoginView extends ProgressView {
    void setSmsCountdown(boolean polled);

    void onLoginResult(boolean success, String message);
}
