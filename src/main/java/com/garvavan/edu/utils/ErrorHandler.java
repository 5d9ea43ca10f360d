/*
 * Turns failures into user feedback in three ways. A login-expired dialog offers a button that
 * opens the login-select screen. getErrorMessage picks a short hint by exception type.
 * dispatchError sends a Response's throwable either to a StatefulView state or to a toast, and
 * handleResponseError pulls the throwable and message from the Response and hands both to it.
 */
package com.garvavan.edu.utils;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.garvavan.arch.base.StatefulView;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.net.exception.TokenExpiredException;
import com.garvavan.ui.widget.dialog.BaseDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class ErrorHandler {

    public static void showLoginExpired(Context context, android.support.v4.app.FragmentManager fragmentManager) {
        // Uses the default login-expired message from resources.
        showLoginExpired(context, fragmentManager, context.getString(R.string.default_login_expired_msg));
    }

    public static void showLoginExpired(Context context, android.support.v4.app.FragmentManager fragmentManager, String message) {
        showLoginDialog(context, fragmentManager, context.getString(R.string.login_expired), message);
    }

    /**
     * Shown through the given FragmentManager under the tag "LoginDialog". Cancel only dismisses;
     * the positive button opens login select before dismissing.
     */
    private static void showLoginDialog(Context context, android.support.v4.app.FragmentManager fragmentManager, String title, String content) {
        new BaseDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("登录", (dialog, which) -> {
                    Navigator.openLoginSelect(context, false);
                    dialog.dismiss();
                })
                .create()
                .show(fragmentManager, "LoginDialog");
    }

    /**
     * Returns "" for any exception type not listed, including a null throwable, so callers can
     * fall back to their own message.
     */
    public static String getErrorMessage(Throwable e) {
        String hint = "";
        if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
            //请求失败异常
            com.jakewharton.retrofit2.adapter.rxjava2.HttpException t = (com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e;
            t.code();
            //可能是服务器错误
            hint = t.code() + ":服务器故障";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //均视为解析错误
            hint = "解析错误，返回数据有误";
        } else if (e instanceof ConnectException) {
            //均视为网络错误
            hint = "连接失败，请检查您的网络";

        } else if (e instanceof SocketTimeoutException) {
            hint = "连接超时，请重试";

        } else if (e instanceof UnknownHostException) {
            //均视为网络错误
            hint = "连接失败，主机跑路了";
        }
        return hint;
    }


    public static void handleResponseError(Response response, StatefulView statefulView) {
        Throwable throwable = response.getThrowable();
        String msg = response.getMsg();
        dispatchError(statefulView, throwable, msg);
    }

    private static void dispatchError(StatefulView statefulView, Throwable throwable, String msg) {
        // Token expiry shows the retry state, and connection or unknown-host failures show the
        // loading state; neither case shows a toast.
        if (throwable instanceof TokenExpiredException) {
            statefulView.showRetry();
        } else if( throwable instanceof ConnectException|| throwable instanceof UnknownHostException){
                statefulView.showLoading();
        } else{
            // Every other case, timeouts included, toasts the type-based hint when there is one,
            // otherwise the response's own message. A null throwable therefore toasts msg.
            String otherErrorMsg = getErrorMessage(throwable);
            msg = TextUtils.isEmpty(otherErrorMsg) ? msg : otherErrorMsg;
            ToastUtils.getInstance().show(msg);
        }
    }

}
