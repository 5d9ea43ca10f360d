/*
 * Hosts the launch flow. onCreate adds a SplashFragment, asks for the phone state permission and
 * records whether the launch came from a notification. Each permission outcome handled here calls
 * markReady on the fragment, and the fragment then decides when to call showNextScreen or
 * finishWithNavigation. showNextScreen adds the UserGuideFragment while "key_first_in" is unset or
 * true. Otherwise it leaves through finishWithNavigation, which opens the login-choice or main
 * screen, launches the notification's intents when needed, and finishes.
 */
package com.garvavan.edu.ui.guide;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.notification.IntentLauncher;
import com.garvavan.edu.notification.NotificationNavigation;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动界面
 */

public class SplashActivity extends DaggerMvpActivity<BasePresenter> implements
        EasyPermissions.PermissionCallbacks {
    Storage preferences;

    UserSession appState;

    // use for first fragment
    private SplashFragment splashFragment;
    /**
     * Set only by readNotificationFlag. When true, finishWithNavigation also launches intents
     * built from this activity's own launch intent.
     */
    private boolean fromNotification;
    /**
     * Set to true by SplashFragment when the login refresh fails. It sends finishWithNavigation to
     * the login-choice screen instead of the main screen.
     */
    private boolean skipGuide = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);

        // The fragment must exist before checkPermission, which calls markReady on it right away
        // when the permission is already held.
        showSplashFragment();
        checkPermission();
        readNotificationFlag();
    }

    private void readNotificationFlag() {
        Intent it = getIntent();
        // A missing extra counts as false.
        if (it != null && it.getBooleanExtra("is_notification_navigation", false)) {
            fromNotification = true;
        }
    }

    public void setSkipGuide(boolean skipGuide) {
        this.skipGuide = skipGuide;
    }

    public void finishWithNavigation() {
        if (skipGuide) {
            Navigator.openLoginSelect(this, true);
        } else {
            Navigator.openMain(this);
        }
        // Notification intents are launched after the next screen is opened, using the application
        // context.
        if (fromNotification) {
            IntentLauncher.launchIntents(getApplicationContext(), NotificationNavigation
                    .getInstance().buildIntents(getApplicationContext(), getIntent(),
                            true));
        }
        finish();
    }

    private void showSplashFragment() {
        splashFragment = new SplashFragment();
        // Uses rl_container, the same container the guide fragment is later added to.
        getSupportFragmentManager().beginTransaction().add(R.id.rl_container, splashFragment).commit();
    }

    public void showNextScreen() {
        // 显示下一个页面
        if (preferences.getBoolean("key_first_in", true)) {
            // 第一次进入app
            UserGuideFragment guideFragment = new UserGuideFragment();
            // This activity stays open under the guide. In that case it is the last guide page
            // that finishes it.
            getSupportFragmentManager().beginTransaction().add(R.id.rl_container, guideFragment).commit();
        } else {
            finishWithNavigation();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    /**
     * Carries request code 1001, so EasyPermissions calls it again after a grant. In that case,
     * and whenever the permission is already held, it marks the fragment ready. After a grant,
     * markReady therefore runs twice, which only sets the same flag again.
     */
    @AfterPermissionGranted(1001)
    public void checkPermission() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "要允许星河课堂拨打电话和管理通话吗？", 1001, perms);
        } else {
            splashFragment.markReady();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        splashFragment.markReady();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only for request 1001 when the user has chosen not to be
        // asked again. Either way the splash continues without the permission.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms) && requestCode == 1001) {
            new AppSettingsDialog.Builder(this).setRationale("需要获取拨打电话和管理通话的权限，请您在设置中打开").build().show();
        }
        splashFragment.markReady();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so EasyPermissions can call onPermissionsGranted, onPermissionsDenied or the method annotated with
        // AfterPermissionGranted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
