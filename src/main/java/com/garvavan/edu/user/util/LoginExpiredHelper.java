/*
 * Shows a login-expired dialog and turns network and parsing exceptions into Chinese messages for
 * the user. The two public show methods fill in the title and message from string resources and
 * delegate to showLoginDialog, whose positive button opens the login selection screen.
 * getErrorMessage maps an exception type to text, reportError toasts that text, and handleError
 * first routes token expiry and connection failures to the StatefulView before falling back to the
 * toast.
 */
package com.garvavan.edu.user.util;

import android.content.Context;
import android.net.ParseException;
import android.support.v4.app.FragmentManager;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.google.gson.JsonParseException;
import com.garvavan.arch.base.StatefulView;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.user.R;
import com.garvavan.edu.user.router.UserNavigator;
import com.garvavan.net.exception.TokenExpiredException;
import com.garvavan.ui.widget.dialog.BaseDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class LoginExpiredHelper {

    public static void showDefaultLoginExpired(Context context, FragmentManager fragmentManager) {
        showLoginExpired(context, fragmentManager, context.getString(R.string.default_login_expired_msg));
    }

    public static void showLoginExpired(Context context, FragmentManager fragmentManager, String message) {
        showLoginDialog(context, fragmentManager, context.getString(R.string.login_expired), message);
    }

    /**
     * Both buttons dismiss the dialog, the login button only after calling
     * UserNavigator.openLoginSelect; the dialog is shown through the given FragmentManager under
     * the tag "LoginDialog".
     */
    private static void showLoginDialog(final Context context, FragmentManager fm, String title, String msg) {

        new BaseDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", (dialog, v) -> dialog.dismiss())
                .setPositiveButton("登录", (dialog, v) -> {
                    UserNavigator.openLoginSelect(context);
                    dialog.dismiss();
                })
                .build()
                .show(fm, "LoginDialog");
    }

    public static void reportError(Throwable e) {
        ToastUtils.getInstance().show(getErrorMessage(e));
    }

    // 获取错误文字信息
    public static String getErrorMessage(Throwable e) {
        // Exceptions that match none of the branches, including a null argument, leave this empty
        // string, which reportError then passes to the toast as is.
        String message = "";
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            httpException.code();
            // An HTTP 500 response, for example, becomes "500:服务器故障".
            message = httpException.code() + ":" + "服务器故障";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            //解析错误
            message = "解析错误，返回数据有误";
        } else if (e instanceof ConnectException) {
            message = "连接失败，请检查您的网络";
        } else if (e instanceof SocketTimeoutException) {
            message = "连接超时，请重试";
        } else if (e instanceof UnknownHostException) {
            message = "网络未连接，请检查您的网络设置";
        }
        return message;
    }

    public static void handleError(Throwable e, StatefulView view) {
        // Token expiry calls showRetry and ConnectException or UnknownHostException call
        // showLoading; only other errors reach the toast, so timeouts and parse errors are shown
        // as text.
        if (e instanceof TokenExpiredException){
            view.showRetry();
        } else if(e instanceof ConnectException || e instanceof UnknownHostException){
            view.showLoading();
        } else {
            String message = getErrorMessage(e);
            ToastUtils.getInstance().show(message);
        }
    }

}
