/*
 * Declares view callbacks for showing an error message and toggling the submit control.
 */
package com.garvavan.edu.user.presenter.view;

import com.garvavan.arch.base.MvpView;

public interface UserInfoView extends MvpView {
    void showError(String message);

    void setSubmitEnabled(boolean enabled);
}
