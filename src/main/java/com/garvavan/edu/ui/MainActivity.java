/*
 * Hosts the app's four-tab main screen. onCreate asks the presenter for an update check and pushes
 * the device token. initData builds the tab fragments, wires the RadioGroup to the fragment
 * switcher and registers analytics properties, which differ for guests and logged-in users. Tab
 * checks are translated from RadioButton id to child index, and index 2 requires a login; a
 * refused switch reverts to the last shown tab. An install request event stores the APK in
 * pendingApkFile and asks for the install permission, and the file is installed from the granted
 * callback or on return from the system settings screen.
 */
package com.garvavan.edu.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.event.Event;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.analytics.ChannelHelper;
import com.garvavan.edu.common.analytics.PropertyKey;
import com.garvavan.edu.common.analytics.SensorEvent;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.values.TrackingValues;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.navigation.BackPressExit;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.other.MainPresenter;
import com.garvavan.edu.ui.category.CategoryFragment;
import com.garvavan.edu.ui.course.Coursefragment;
import com.garvavan.edu.ui.home.HomeFragment;
import com.garvavan.edu.ui.user.UserFragment;
import com.garvavan.edu.utils.CourseApiHelper;
import com.garvavan.edu.utils.NetworkUtils;
import com.garvavan.edu.utils.checkUpdate.ApkInstaller;
import com.garvavan.ui.widget.FragmentTabSwitcher;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @描述：项目主页面
 */
public class MainActivity extends DaggerMvpActivity<BasePresenter> implements EasyPermissions.PermissionCallbacks {
    /**
     * Injected storage; the message-push handler writes the "key_new_message" flag into it.
     */
    @Inject
    Storage preferences;
    //Tab切换的RadioGroup
    private RadioGroup tabGroup;
    //主页切换Fragment的容器
    private FragmentTabSwitcher fragmentSwitcher;
    //分类Fragment
    private CategoryFragment categoryFragment;
    /**
     * Injected session; a null getUserInfo() is treated as a guest here for analytics, the
     * schedule tab and the token push.
     */
    @Inject
    UserSession userSession;
    //待安装的apk文件
    private File pendingApkFile;
    //申请未知来源权限请求码
    private final int unknownSourcesRequestCode = 2;
    /**
     * Injected presenter, also returned from createPresenter after it is given this activity.
     */
    @Inject
    MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both run on every creation, including recreation; the token push receives the current
        // user info, which is null for a guest.
        presenter.checkUpdate();
        CourseApiHelper.pushDeviceToken(this, userSession.getUserInfo());
    }

    @Override
    protected void initData() {
        super.initData();
        // The layout must be set before initFragments and initTabListener, because they use the
        // main_content container and the tab_group view from it.
        setContentView(R.layout.layout_main);

        initFragments();
        initTabListener();

        // Logs the referrer at error level under the "channel" tag.
        Log.e("channel", ChannelHelper.getReffer(this));
        // Guest branch: super properties carry UserType "0" and no phone, and the profile gets
        // only activity id, referrer and user type.
        if (userSession.getUserInfo() == null)
        {
            SensorsTracker.registerSuperProperties(
                    SensorsTracker.buildProperties(
                    TrackProperty.of(PropertyKey.ActivityId, AppConfig.getActivityId()),
                    TrackProperty.of(PropertyKey.Reffer, AppConfig.getReffer()),
                    TrackProperty.of(PropertyKey.ORG, "示例机构"),
                    TrackProperty.of(PropertyKey.UserType, "0"),
                    TrackProperty.of(PropertyKey.Plat, "android"),
                    TrackProperty.of(PropertyKey.App, "示例课堂"),
                    TrackProperty.of(PropertyKey.BIZ, "示例课堂")
            ));
            SensorsTracker.profileSet(
                    SensorsTracker.buildProperties(
                            TrackProperty.of(PropertyKey.ActivityId, AppConfig.getActivityId()),
                            TrackProperty.of(PropertyKey.Reffer, AppConfig.getReffer()),
                            TrackProperty.of(PropertyKey.UserType, "0")
                    ));
        }
        else
        {
            // Logged-in branch: the analytics user is identified by phone number first, then super
            // properties add the phone and its MD5 hash next to the user's real type.
            SensorsTracker.login(userSession.getUserInfo().getPhone());
            //登录情况下，注册登录属性
            SensorsTracker.registerSuperProperties(
                    SensorsTracker.buildProperties(
                            TrackProperty.of(PropertyKey.ActivityId, AppConfig.getActivityId()),
                            TrackProperty.of(PropertyKey.Reffer, AppConfig.getReffer()),
                            TrackProperty.of(PropertyKey.ORG, "示例机构"),
                            TrackProperty.of(PropertyKey.UserType, userSession.getUserInfo().getUserType()),
                            TrackProperty.of(PropertyKey.Phone, userSession.getUserInfo().getPhone()),
                            TrackProperty.of(PropertyKey.MD5Phone, SensorsTracker.md5Hex(userSession.getUserInfo().getPhone())),
                            TrackProperty.of(PropertyKey.Plat, "android"),
                            TrackProperty.of(PropertyKey.App, "示例课堂"),
                            TrackProperty.of(PropertyKey.BIZ, "示例课堂")
                    ));

            //登录之后，更新用户属性
            JSONObject jsonObject = SensorsTracker.buildProperties(
                    TrackProperty.of(PropertyKey.ActivityId, AppConfig.getActivityId()),
                    TrackProperty.of(PropertyKey.Reffer, AppConfig.getReffer()),
                    TrackProperty.of(PropertyKey.UserType, userSession.getUserInfo().getUserType() + ""),
                    TrackProperty.of(PropertyKey.Phone, userSession.getUserInfo().getPhone()),
                    TrackProperty.of(PropertyKey.Sex, userSession.getUserInfo().getGender() + "")
            );
            // Birthday is added only when non-empty, converted by parseDayStart; if put throws
            // JSONException it is printed and the profile is still sent without a birthday.
            if (!TextUtils.isEmpty(userSession.getUserInfo().getBirthday()))
            {
                try {
                    jsonObject.put(PropertyKey.Birthday.getValue(), SensorsTracker.parseDayStart(userSession.getUserInfo().getBirthday()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            SensorsTracker.profileSet(jsonObject);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean usesEventBus() {
        // Opts into the base class's event-bus handling; the three @Subscribe methods below depend
        // on it to receive events.
        return true;
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        //使用简单的Fragment切换器
        fragmentSwitcher = new FragmentTabSwitcher(getSupportFragmentManager(), R.id.main_content);
        // Fragments are added in tab order, and each index must match its RadioButton's position
        // in tab_group: 0 home, 1 category, 2 schedule, 3 mine.
        fragmentSwitcher.addFragment(new HomeFragment(), "home");
        // Kept in a field so onActivityResult can hand it the category picked on
        // CategorySelectActivity.
        categoryFragment = new CategoryFragment();
        fragmentSwitcher.addFragment(categoryFragment, "category");
        fragmentSwitcher.addFragment(new Coursefragment(), "schedule");
        fragmentSwitcher.addFragment(new UserFragment(), "mine");
        // Home is shown first; currentTabIndex starts at 0 to match.
        fragmentSwitcher.switchTo(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with CategorySelectActivity's result code carries a chosen category. The
        // unknown-sources code means the user is back from the settings screen, and the install is
        // retried whatever resultCode is.
        if (requestCode == 1 && resultCode == CategorySelectActivity.resultCode) {
            categoryFragment.setCategoryFromIntent(data);
        } else if (requestCode == unknownSourcesRequestCode) {
            ApkInstaller.installApk(this, pendingApkFile);
        }
    }

    /**
     * 初始化tab点击监听
     */
    private SparseArray<Integer> tabIndexMap = new SparseArray<>();
    /**
     * Index of the tab actually shown; used to re-check the previous RadioButton when a switch is
     * refused.
     */
    private int currentTabIndex = 0;

    private void initTabListener() {
        tabGroup = (RadioGroup) findViewById(R.id.tab_group);
        // Maps each child's view id to its position, e.g. the third RadioButton's id maps to 2, so
        // the listener can turn checkedId into a fragment index.
        for (int i = 0; i < tabGroup.getChildCount(); i++) {
            tabIndexMap.put(tabGroup.getChildAt(i).getId(), i);
        }
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int tabIndex = tabIndexMap.get(checkedId);
            // A guest picking the schedule tab goes to login selection, and the previous tab is
            // clicked again. That re-checks it and re-enters this listener with the old index, so
            // the previous fragment stays.
            if (tabIndex == 2 && userSession.getUserInfo() == null) {//课表需要登录
                Navigator.openLoginSelect(MainActivity.this, false);
                tabGroup.getChildAt(currentTabIndex).performClick();
            } else {
                //Tab 神策统计
                if (tabIndex == 0) {
                    SensorsTracker.trackWithoutProperties(SensorEvent.HomeTab);//进入首页Tab
                } else if (tabIndex == 1) {
                    SensorsTracker.trackWithoutProperties(SensorEvent.HomeClass);//进入分类Tab
                } else if (tabIndex == 2) {
                    SensorsTracker.trackWithoutProperties(SensorEvent.ClassScheduleTab);//进入我的课表Tab
                } else if (tabIndex == 3) {
                    SensorsTracker.trackWithoutProperties(SensorEvent.WoTab);//进入我的Tab
                }
                // Switching and updating currentTabIndex happen only on the accepted path; no
                // network only adds a toast and does not block the switch.
                fragmentSwitcher.switchTo(tabIndex);
                currentTabIndex = tabIndex;
                if (!NetworkUtils.isNetworkConnected(MainActivity.this)) {
                    ToastUtils.getInstance().show(getString(R.string.net_disconnect));
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter receives its activity before it is handed to the base class.
        presenter.setActivity(this);
        return presenter;

    }

    /**
     * 选中相应项
     */
    public void selectTab(int position) {
        // Clicks the RadioButton at this child index of tab_group, so the same login check,
        // tracking and switch run as for a user tap.
        tabGroup.getChildAt(position).performClick();
    }


    /**
     * 存储回退监听
     */
    protected BackPressExit exitGuard = new BackPressExit();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true; the activity finishes only when
        // exitGuard.shouldExit() agrees, otherwise the press does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitGuard.shouldExit()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagePush(TrackingValues.BooleanValue booleanValue) {
        // Saves the pushed boolean under key_new_message, on the main thread.
        preferences.putBoolean("key_new_message", booleanValue.enabled);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Installs only when onHandleMessage has stored a file; grants for other request codes are
        // ignored.
        if (requestCode == unknownSourcesRequestCode) {
            if (pendingApkFile != null) {
                ApkInstaller.installApk(this, pendingApkFile);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (requestCode == unknownSourcesRequestCode) {
            // On denial, a dialog offers to open the system screen for unknown app sources with
            // the same request code, so onActivityResult retries the install on return.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("提醒")
                    .setMessage("请打开安装未知应用权限")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                            MainActivity.this.startActivityForResult(intent, unknownSourcesRequestCode);
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(true)
                    .create();
            // Not shown if the activity is already finishing, because showing a dialog on a
            // finishing activity can fail with a window error.
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessage(Event event) {
        // Acts only on events tagged ASK_FRO_INSTALL on Android O and later; the data is cast to
        // File without a check, so it must be the APK file.
        if ("ASK_FRO_INSTALL".equals(event.getTag())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pendingApkFile = (File) event.getData();
            String rationale = "请打开安装未知应用权限";
            // EasyPermissions reports back through onPermissionsGranted or onPermissionsDenied
            // with unknownSourcesRequestCode.
            EasyPermissions.requestPermissions(this, rationale, unknownSourcesRequestCode,
                    Manifest.permission.REQUEST_INSTALL_PACKAGES);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Event.EventCode eventItem) {
        // Pushes the token again when the value is STATE_SECOND, reading the user at that moment.
        if (eventItem.getValue() == Event.STATE_SECOND) {
            CourseApiHelper.pushDeviceToken(this, userSession.getUserInfo());
        }
    }
}
