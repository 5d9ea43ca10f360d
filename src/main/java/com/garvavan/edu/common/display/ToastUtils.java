package com.garvavan.edu.common.display;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Application-wide toasts. init(Application) must run first; a new text replaces the toast shown.
 */
public class ToastUtils {

    private static ToastUtils instance;

    private final Application application;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast toast;

    private ToastUtils(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        instance = new ToastUtils(application);
    }

    public static ToastUtils getInstance() {
        return instance;
    }

    public void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public void show(int resId) {
        show(application.getString(resId));
    }

    public void show(String text, int duration) {
        // Empty texts are not shown. Calls from other threads are posted to the main thread.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> show(text, duration));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(application, text, duration);
        toast.show();
    }
}
