/*
 * Callbacks LoginPresenter uses to hide loading, report success or request phone binding.
 */
package com.garvavan.edu.presenter.user;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.core.entity.UserInfo;

public interface LoginView extends MvpView {
    void hideLoading();

    void showLoginSuccess();

    void showBindPhone(UserInfo user);
}
