/*
 * Settings screen. onCreate sets up the toolbar and binds a click handler to every row and switch,
 * and onResume fills in the current values. Each switch flips its own state, then passes the new
 * state to the presenter. Cache clearing and logout are requested from the presenter, and the
 * SettingView callbacks onCacheCleared and onLogoutDone finish the work on this side.
 */
package com.garvavan.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.SensorEvent;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.VideoClarity;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.other.SettingPresenter;
import com.garvavan.edu.presenter.other.SettingView;
import com.garvavan.edu.utils.AppVersionUtils;
import com.garvavan.edu.utils.CacheUtils;
import com.garvavan.edu.utils.H5UrlHelper;
import com.garvavan.ui.widget.SettingItemLayout;
import com.garvavan.ui.widget.SwitchView;
import com.garvavan.ui.widget.dialog.BaseDialog;

import javax.inject.Inject;

/**
 * @备注：设置页
 */

public class SettingActivity extends DaggerMvpActivity implements SettingView {
    @Inject
    UserSession userSession;
    @Inject
    SettingPresenter presenter;
    @Inject
    Storage preferences;
    private Button logoutButton;
    private SwitchView wifiOnlySwitch, backgroundPlaySwitch, notificationSwitch;
    private SettingItemLayout userInfoItem, cacheClearItem, playClarityItem, aboutItem, versionItem;

    @Override
    protected BasePresenter createPresenter() {
        // Gives the presenter this activity as its context and returns it.
        return bindPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews looks up views from this layout, so it must run after setContentView.
        setContentView(R.layout.activity_setting);
        initToolbar();
        initViews();
    }

    protected SettingPresenter bindPresenter() {
        presenter.setContext(this);
        return presenter;
    }

    private void initToolbar() {
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(getString(R.string.setting));
    }


    private void initViews() {
        wifiOnlySwitch = (SwitchView) findViewById(R.id.sw_wifi_only);
        backgroundPlaySwitch = (SwitchView) findViewById(R.id.sw_background_play);
        notificationSwitch = (SwitchView) findViewById(R.id.sw_new_message_notification);
        userInfoItem = (SettingItemLayout) findViewById(R.id.sl_user_info);
        cacheClearItem = (SettingItemLayout) findViewById(R.id.sl_cache_clear);
        playClarityItem = (SettingItemLayout) findViewById(R.id.sl_play_sharpness);
        aboutItem = (SettingItemLayout) findViewById(R.id.sl_know_us);
        versionItem = (SettingItemLayout) findViewById(R.id.sl_version_updater);
        logoutButton = (Button) findViewById(R.id.btn_login_out);

        // The switch flips before the presenter call, so the presenter gets the state after the
        // click: if it was open, false is passed.
        wifiOnlySwitch.setOnClickListener(v -> {
            SensorsTracker.trackWithoutProperties(SensorEvent.WifiOnly);//Wifi低流量Click
            wifiOnlySwitch.setOpened(!wifiOnlySwitch.isOpened());
            presenter.toggleWifiOnly(wifiOnlySwitch.isOpened());
        });

        backgroundPlaySwitch.setOnClickListener(v -> {
            backgroundPlaySwitch.setOpened(!backgroundPlaySwitch.isOpened());
            presenter.toggleBackgroundPlay(backgroundPlaySwitch.isOpened());
        });

        notificationSwitch.setOnClickListener(v -> {
            SensorsTracker.trackWithoutProperties(SensorEvent.MessageRemind);//消息提醒Click
            notificationSwitch.setOpened(!notificationSwitch.isOpened());
            presenter.toggleNotification(notificationSwitch.isOpened());
        });

        // Logout needs confirmation; the real logout runs from the dialog's positive button.
        logoutButton.setOnClickListener(v -> showLogoutDialog());

        userInfoItem.setOnClickListener(v -> {
            Navigator.openUserInfo();
            SensorsTracker.trackWithoutProperties(SensorEvent.MineInformation);//个人信息Click
        });

        cacheClearItem.setOnClickListener(v -> {
            SensorsTracker.trackWithoutProperties(SensorEvent.ClearCache);//删除缓存Click
            // Only asks the presenter; the files are deleted and the label reset in
            // onCacheCleared.
            presenter.clearCache();
        });

        playClarityItem.setOnClickListener(v -> {
            Navigator.openEditSharpness(this);
            SensorsTracker.trackWithoutProperties(SensorEvent.PlayClarity);//播放清晰度Click
        });

        aboutItem.setOnClickListener(v -> {
            SensorsTracker.trackWithoutProperties(SensorEvent.About);//关于Click
            Navigator.openWebPage(this, H5UrlHelper.getKnowsUrl(), getString(R.string.know_edu));
        });

        versionItem.setOnClickListener(v -> {
            presenter.checkVersionUpdate();//检测版本更新
            SensorsTracker.trackWithoutProperties(SensorEvent.VersionUpdate);//版本更新Click
        });
    }

    /**
     * Reads everything from the "user_setting" group in Storage. The three switches default to on,
     * and clarity defaults to ORIGIN's code when nothing is stored.
     */
    private void refreshSettings() {
        UserInfo userInfo = userSession.getUserInfo();
        wifiOnlySwitch.setOpened(preferences.getBoolean("user_setting"
                , "key_wifi_play_only", true));
        backgroundPlaySwitch.setOpened(preferences.getBoolean("user_setting"
                , "key_play_background", true));
        notificationSwitch.setOpened(preferences.getBoolean("user_setting"
                , "key_notification", true));
        // The stored clarity code is turned into its display text by labelOf.
        playClarityItem.setRightText(VideoClarity.ClarityLevel.labelOf(preferences.getInt("user_setting"
                , "key_sharpness", VideoClarity.ClarityLevel.ORIGIN.getCode())));
        cacheClearItem.setRightText(CacheUtils.getCacheSize(this));
        versionItem.setRightText(String.format(getString(R.string.current_version), AppVersionUtils.getAppVersion(this)));
        // Logout and personal info are shown only for a logged-in user; for a guest they are GONE
        // and take no space.
        if (userInfo != null) {
            logoutButton.setVisibility(View.VISIBLE);
            userInfoItem.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
            userInfoItem.setVisibility(View.GONE);
        }
    }


    public void showLogoutDialog() {
        BaseDialog logOutDialog = new BaseDialog.Builder(this)
                .setTitle(getString(R.string.login_out))
                .setMessage(getString(R.string.login_out_confirm))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    dialog.dismiss();
                    // The exit event is tracked after the dialog is dismissed and logout is
                    // requested.
                    presenter.logout();
                    SensorsTracker.trackWithoutProperties(SensorEvent.Exit);//退出
                }).build();
        logOutDialog.show(getSupportFragmentManager(), "logOutConfirmDialog");
    }

    @Override
    public void onCacheCleared() {
        // Deletes cached files and shows "0M" directly instead of measuring the size again.
        CacheUtils.clearCache(this);
        cacheClearItem.setRightText("0M");
    }

    @Override
    public void onLogoutDone() {
        //神策埋点：退出登录
        SensorsTracker.logoutAndClear();
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (wechat.isAuthValid()) {
            wechat.removeAccount(true);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so values changed elsewhere, such as the
        // clarity chosen via openEditSharpness or a login, show on return.
        refreshSettings();
    }

}
