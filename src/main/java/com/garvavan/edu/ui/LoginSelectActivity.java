/*
 * Lets the user choose how to log in: WeChat authorisation through ShareSDK, or phone login via
 * Navigator. The WeChat path shows a waiting dialog and either reuses a still-valid authorisation
 * or runs a new one. It copies the platform profile into loginData and passes that to
 * LoginPresenter. The presenter's outcome returns through showLoginSuccess or showBindPhone. The
 * bind-phone screen's result code is read in onActivityResult, where it finishes the screen,
 * retries the login or logs out.
 */
package com.garvavan.edu.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.user.LoginPresenter;
import com.garvavan.edu.presenter.user.LoginView;
import com.garvavan.ui.widget.dialog.LoadingDialog;

import java.util.HashMap;

/**
 * 选择登陆方式
 *
 */

public class LoginSelectActivity extends DaggerMvpActivity implements PlatformActionListener,LoginView {

    LoginPresenter presenter;

    UserSession userSession;

    private Toolbar toolbar;

    private LinearLayout wechatLoginView;
    private TextView weiboLoginView;
    private TextView phoneLoginView;

    private LoadingDialog loadingDialog;

    /**
     * Read from the from_slash extra. When true, a successful login opens the main screen before
     * this one finishes.
     */
    private boolean fromSlash;

    /**
     * Filled by saveUserData and sent whole to presenter.login; each authorisation overwrites the
     * same keys.
     */
    private RequestParams loginData = new RequestParams();

    /**
     * Starts empty, is replaced by showBindPhone and is set to null on result 21. After that,
     * saveUserData no longer writes it to the session.
     */
    private UserInfo userInfo = new UserInfo();


    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initViews();

    }

    @SuppressLint("NewApi")
    private void initViews() {
        fromSlash = getIntent().getBooleanExtra("from_slash",false);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        wechatLoginView = (LinearLayout) findViewById(R.id.rl_login_by_wechat);
        weiboLoginView = (TextView) findViewById(R.id.tv_login_by_weibo);
        phoneLoginView = (TextView) findViewById(R.id.tv_login_by_phone);

        toolbar.setNavigationIcon(R.drawable.icon_back_black);

        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        wechatLoginView.setOnClickListener(view -> {
            LoadingDialog.dismissCurrent();
            // The authorisation wait dialog is kept in the field so that hideLoading, onError and
            // onCancel can close it.
            loadingDialog = LoadingDialog.showLoading(this,getString(R.string.wechat_author_wait));
            Platform wxPlatform= ShareSDK.getPlatform(Wechat.NAME);
            authorizePlatform(wxPlatform);

        });

        weiboLoginView.setOnClickListener(view -> {

        });

        phoneLoginView.setOnClickListener(view -> {
            Navigator.openLogin(LoginSelectActivity.this);
        });


    }

    protected LoginPresenter getPresenter() {
        return presenter;
    }


    //授权指定平台
    private void authorizePlatform(Platform plat) {

        if(plat!=null){
            // 判断指定平台是否已经完成授权
            if (plat.isAuthValid()) {
                // 获取平台数据DB
               saveUserData(plat);
                // With a valid authorisation and a stored user id, the saved data goes straight to
                // login with no new authorise. Only the WeChat platform triggers the login, but
                // any such platform returns here.
                String name = plat.getDb().getPlatformNname();
                if(plat.getDb().getUserId()!=null){
                    if(name.equals(Wechat.NAME)) {
                        presenter.login(loginData);
                    }
                    return;
                }
            }

            // Otherwise a fresh authorisation starts. This activity is the listener, so the
            // outcome arrives in onComplete, onError or onCancel.
            plat.SSOSetting(false);
            plat.setPlatformActionListener(this);
            plat.authorize();
        }
    }

    //授权成功
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        Log.d("LoginSelectActivity","onComplete");

        // The profile is copied into loginData before the login call, and the authorisation wait
        // dialog is swapped for a login wait dialog.
        saveUserData(platform);
        LoadingDialog.dismissCurrent();
        loadingDialog = LoadingDialog.showLoading(this,getString(R.string.login_wait));
        presenter.login(loginData);

    }

    /**
     * Combines platform values (token, unionid, user id as openid, name, gender, icon) with
     * AppConfig values. Only the unionid goes into userInfo and the session, and that step is
     * skipped once userInfo is null.
     */
    public void saveUserData(Platform platform){
        loginData.putString(AppConfig.ParamKeys.tokenParam, platform.getDb().getToken());
        loginData.putString(AppConfig.ParamKeys.unionIdParam, platform.getDb().get("unionid"));
        loginData.putString(AppConfig.ParamKeys.openIdParam, platform.getDb().getUserId());
        loginData.putInt(AppConfig.ParamKeys.serverIdParam, AppConfig.serverId);
        loginData.putString(AppConfig.ParamKeys.refferParam, AppConfig.getReffer());
        loginData.putString(AppConfig.ParamKeys.activityIdParam, AppConfig.getActivityId());
        loginData.putString(AppConfig.ParamKeys.nicknameParam, platform.getDb().getUserName());
        loginData.putString(AppConfig.ParamKeys.sexParam, platform.getDb().get("gender"));
        loginData.putString(AppConfig.ParamKeys.headImgUrlParam, platform.getDb().getUserIcon());
        if(userInfo!=null){
            userInfo.setUnionid(platform.getDb().get("unionid"));
            userSession.setUserInfo(userInfo);
        }

    }


    //授权失败
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Log.d("LoginSelectActivity","onError>>>"+throwable.getLocalizedMessage());
        hideLoading();

        ToastUtils.getInstance().show(throwable.getMessage());

    }

    //用户取消
    @Override
    public void onCancel(Platform platform, int action) {
        Log.d("LoginSelectActivity","onCancel");

        hideLoading();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes from the bind-phone screen: 18 finishes as a success. 20 stores userInfo
        // again and repeats the WeChat click to redo the login. 21 drops the user, logs out and
        // removes a still-valid WeChat authorisation, so the next attempt authorises from scratch.
        if(resultCode==18){
            showLoginSuccess();
        }

        if(resultCode==20){
            userSession.setUserInfo(userInfo);
            wechatLoginView.performClick();
        }else if(resultCode==21){
            userInfo = null;
            userSession.logout();
            Platform wxPlatform= ShareSDK.getPlatform(Wechat.NAME);
            if(wxPlatform.isAuthValid()) {
                wxPlatform.removeAccount(true);
            }
        }
    }

    @Override
    public void showLoginSuccess() {
        // From the from_slash entry the main screen opens first; in every case this screen then
        // finishes.
        if(fromSlash){
            //跳到主页
            Navigator.openMain(this);
        }
        finish();
    }

    @Override
    public void showBindPhone(UserInfo userInfo) {
        // The presenter's user replaces the field and goes into the session before the bind-phone
        // screen opens with request code 33. onActivityResult handles that screen by result code,
        // not request code.
        this.userInfo= userInfo;
        userSession.setUserInfo(this.userInfo);
        Navigator.openBindPhoneForResult(this,33);
    }


    @Override
    public void hideLoading(){
        if(loadingDialog!=null && loadingDialog.getDialog()!=null && loadingDialog.getDialog().isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){

            // The hardware back key logs the session out before default handling; the toolbar
            // arrow only finishes.
            userSession.logout();

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        Log.d("LoginSelectActivity","onResume");
        super.onResume();
        // The dialog is hidden on every resume, for example on return from WeChat authorisation or
        // the bind-phone screen.
        hideLoading();
    }
}
