/*
 * View contract for the splash screen: it receives whether the token refresh kept the user logged
 * in.
 */
package com.garvavan.edu.presenter.other;

import com.garvavan.arch.base.MvpView;

public interface SplashView extends MvpView {

    void showLoginResult(boolean success);
}
