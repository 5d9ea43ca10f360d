/*
 * Backs the settings screen. It writes three playback and notification switches to the injected
 * Storage under the "user_setting" group, forwards cache, logout-confirm and version-check actions
 * to the view or the injected MainPresenter, and logs the user out through the logout use case.
 * setContext must first receive an Activity, because checkVersionUpdate casts the context to one.
 */
package com.garvavan.edu.presenter.other;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.UserUseCase;
import com.garvavan.edu.utils.CourseApiHelper;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<SettingView> {

    @Inject
    UserSession userManager;

    @Inject
    UserUseCase.LoginOutUseCase loginOutUseCase;

    @Inject
    Storage preferences;

    @Inject
    MainPresenter mainPresenter;

    private Context context;

    public SettingPresenter() {

    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void onViewReady() {

    }

    /**
     * Each toggle writes its boolean immediately under its own key; nothing is read back here.
     */
    public void toggleWifiOnly(boolean enable) {
        Log.d("SettingPresenter", "toggleWifi >> " + enable);
        preferences.putBoolean("user_setting", "key_wifi_play_only", enable);
    }

    public void toggleBackgroundPlay(boolean enable) {
        Log.d("SettingPresenter", "toggleWifi >> " + enable);
        preferences.putBoolean("user_setting", "key_play_background", enable);
    }

    public void toggleNotification(boolean enable) {
        Log.d("SettingPresenter", "toggleWifi >> " + enable);
        preferences.putBoolean("user_setting", "key_notification", enable);
    }

    public void clearCache() {
        view.onCacheCleared();
    }

    /**
     * The same update check as at start: MainPresenter asks the server and shows the update dialog.
     */
    public void checkVersionUpdate() {
        mainPresenter.setActivity((Activity) context);
        mainPresenter.checkUpdate();
    }

    public void showLogoutConfirm() {
        view.showLogoutDialog();
    }

    public void logout() {
        // Requires a logged-in session: the user info is dereferenced without a check, so a
        // missing user throws before any request is sent.
        String token = userManager.getUserInfo().getToken();
        RequestParams requestParams = new RequestParams();
        requestParams.putString(AppConfig.ParamKeys.tokenParam, token);
        loginOutUseCase.execute(requestParams, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Success and failure both release the session and call onLogoutDone, so the user
                // is logged out locally even when the server call fails.
                userManager.release();
                // Runs after release, so it passes whatever user info the session holds once it
                // has been cleared.
                CourseApiHelper.pushDeviceToken(context, userManager.getUserInfo());
                SettingPresenter.this.view.onLogoutDone();
            }

            @Override
            public void onError(Response error) {
                userManager.release();
                SettingPresenter.this.view.onLogoutDone();
            }
        });
    }
}
