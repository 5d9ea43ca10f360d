/*
 * View contract for settings: logout confirmation, cache-cleared notice and logout completion.
 */
package com.garvavan.edu.presenter.other;

import com.garvavan.arch.base.MvpView;

public interface SettingView extends MvpView {

    void showLogoutDialog();

    void onCacheCleared();

    void onLogoutDone();
}
