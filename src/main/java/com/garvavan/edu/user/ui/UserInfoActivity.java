/*
 * Shows the profile held in UserSession and routes edits. Nickname and gender open other screens
 * through UserNavigator. The birthday row opens a picker dialog, and a(long) formats a millisecond
 * value into that row and sends it to the presenter. The avatar goes through a storage permission
 * check before AvatarSelectPopup opens. refreshUserInfo runs on create and on every resume, so
 * values changed on other screens appear when the user returns. Birthday and avatar changes are
 * shown locally at once and then passed to UserInfoPresenter.
 */
package com.garvavan.edu.user.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jackson.timepicker.JdTimePickerDialog;
import com.jackson.timepicker.d.c_2;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.ProgressView;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.common.annotation.Route;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.user.R;
import com.garvavan.edu.user.avatar.AvatarSelectPopup;
import com.garvavan.edu.user.data.UserTypes;
import com.garvavan.edu.user.presenter.UserInfoPresenter;
import com.garvavan.edu.user.router.UserNavigator;
import com.garvavan.edu.user.util.LoginExpiredHelper;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.SettingItemLayout;
import com.garvavan.ui.widget.dialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "compo_user")
public class UserInfoActivity extends DaggerMvpActivity implements c_2, ProgressView, EasyPermissions.PermissionCallbacks {

    @Inject
    UserSession userSession;
    @Inject
    UserInfoPresenter presenter;
    private SimpleDraweeView avatarView;
    private SettingItemLayout nickNameRow;
    private SettingItemLayout genderRow;
    private SettingItemLayout birthdayRow;
    private SettingItemLayout phoneRow;
    private SettingItemLayout wechatRow;
    private LoadingDialog loadingDialog;
    private AvatarSelectPopup avatarPicker;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        initViews();
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        avatarView = (SimpleDraweeView) findViewById(R.id.iv_avatar);
        RelativeLayout rlAvatarContainer = (RelativeLayout) findViewById(R.id.rl_avater_container);
        nickNameRow = (SettingItemLayout) findViewById(R.id.sl_nick_name);
        genderRow = (SettingItemLayout) findViewById(R.id.sl_gender);
        birthdayRow = (SettingItemLayout) findViewById(R.id.sl_birthday);
        phoneRow = (SettingItemLayout) findViewById(R.id.sl_phone_number);
        wechatRow = (SettingItemLayout) findViewById(R.id.sl_bind_wechat);
        tvTitle.setText(getString(R.string.user_info));
        toolbar.setNavigationOnClickListener(v -> finish());
        rlAvatarContainer.setOnClickListener(v -> checkPermission());
        nickNameRow.setOnClickListener(v -> UserNavigator.openEditNickName(this));
        genderRow.setOnClickListener(v -> UserNavigator.openEditGender(this));
        birthdayRow.setOnClickListener(v -> showBirthdayPicker());
        avatarPicker = new AvatarSelectPopup(this);
        refreshUserInfo();
    }

    /**
     * Builds the picker in one chain from literal strings, resource colours and the current time,
     * then passes the support fragment manager with the tag timePickerDialog.
     */
    private void showBirthdayPicker() {
        new JdTimePickerDialog
                .a_2()
                .a(UserInfoActivity.this)
                .a("确定")
                .b("年")
                .c("月")
                .d("日")
                .a(true)
                .a(com.jackson.timepicker.e.b_2.a("1970-01-01"))
                .b(com.jackson.timepicker.e.b_2.a("2100-01-01"))
                .c(System.currentTimeMillis())
                .a(getResources().getColor(R.color.timepicker_dialog_bg))
                .a(com.jackson.timepicker.c.a_2.ALL)
                .b(getResources().getColor(R.color.timetimepicker_default_text_color))
                .c(getResources().getColor(R.color.timepicker_toolbar_bg))
                .d(12)
                .a().a(getSupportFragmentManager(), "timePickerDialog");
    }

    private void refreshUserInfo() {
        // Without session user info every row keeps its layout text.
        UserInfo userInfo = userSession.getUserInfo();
        if (userInfo != null) {
            String nickName = userInfo.getNickname();
            String headImage = userInfo.getHeadImage();
            String birthday = userInfo.getBirthday();
            String phone = userInfo.getPhone();
            int gender = userInfo.getGender();
            String wechatId = userInfo.getUnionid();
            // Each text row changes only for a non-empty value, so a field that became empty keeps
            // whatever the row showed before.
            if (!TextUtils.isEmpty(nickName)) {
                nickNameRow.setRightText(nickName);
            }
            if (!TextUtils.isEmpty(headImage)) {
                ImageLoader.loadImage(avatarView, headImage, null);
            }
            if (!TextUtils.isEmpty(birthday)) {
                birthdayRow.setRightText(birthday);
            }
            if (!TextUtils.isEmpty(phone)) {
                phoneRow.setRightText(maskPhone(phone));
            }
            // The WeChat row is always set, to bound or unbound text and colour depending on
            // whether a union id exists.
            if (!TextUtils.isEmpty(wechatId)) {
                wechatRow.setRightText(getString(R.string.binded));
                wechatRow.setRightTextColor(R.color.wechat_bind);
            } else {
                wechatRow.setRightText(getString(R.string.not_bind));
                wechatRow.setRightTextColor(R.color.color_AA8133);
            }
            // Gender is always labelled, through UserTypes.Gender.labelOf.
            genderRow.setRightText(UserTypes.Gender.labelOf(gender));
        }
    }

    // Replaces the 4th to 7th characters with asterisks
    public static String maskPhone(String phone) {
        // Example: "12345678901" becomes "123****8901"; null, empty, or seven characters or fewer
        // come back unchanged, as "1234567" does.
        if (!TextUtils.isEmpty(phone) && phone.length() > 7) {
            StringBuffer phoneBuffer = new StringBuffer(phone);
            phoneBuffer.replace(3, 7, "****");
            phone = phoneBuffer.toString();
        }
        return phone;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the same request code as the permission request and reads the file path from the
        // upload_result extra; a null data intent is ignored.
        if (requestCode == RC_PICK_IMAGE_PERMISSION && data != null) {
            String avatarPath = data.getStringExtra("upload_result");
            Log.d("UserInfoActivity", "avatarPath = " + avatarPath);
            ImageLoader.loadImage(avatarView, "file://" + avatarPath, null);
            presenter.uploadAvatar(avatarPath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions runs the @AfterPermissionGranted method on a grant and
        // onPermissionsDenied on a denial.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Shared by the permission request and onActivityResult.
     */
    private static final int RC_PICK_IMAGE_PERMISSION = 0x111;

    @AfterPermissionGranted(RC_PICK_IMAGE_PERMISSION)
    public void checkPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // With the permission already held, the popup opens anchored to the avatar view; otherwise
        // the request shows a rationale, and after a grant this method runs again.
        if (EasyPermissions.hasPermissions(this, perms)) {

            avatarPicker.show(this, avatarView);
        } else {
            EasyPermissions.requestPermissions(this,
                    "获取照片需要照片、存储空间相关的权限",
                    RC_PICK_IMAGE_PERMISSION,
                    perms);
        }
    }

    @Override
    public void showRetry() {
        // showRetry here shows the default login-expired dialog.
        LoginExpiredHelper.showDefaultLoginExpired(this, getSupportFragmentManager());
    }

    @Override
    public void showLoading() {
        ToastUtils.getInstance().show("网络错误，请");
    }

    protected UserInfoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app-settings dialog; after an ordinary denial nothing
        // happens, and the next avatar tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("获取照片需要存储相关的权限，请您在设置中打开")
                    .build().show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return, so edits made in the nickname and gender screens show here.
        refreshUserInfo();
    }

    @Override
    public void a(long millseconds) {
        String birthday = formatDate(millseconds);
        // The row is updated before the presenter call, so it shows the new date whatever the
        // update returns.
        birthdayRow.setRightText(birthday);
        presenter.updateBirthday(birthday);
    }

    private static String formatDate(long sdate) {
        // Builds a new formatter on each call with the default locale and time zone; format takes
        // the long as a Number of epoch milliseconds, so 0 gives 1970-01-01 in a UTC+8 zone.
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("yyyy-MM-dd");
        return sdf.format(sdate);
    }

    @Override
    public void showProgress() {
        loadingDialog = LoadingDialog.show(this, getString(R.string.loading_text));
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress arriving before any showProgress call.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
