// Stand-in for the Pelvador live/player SDK (not served by any registry): delivers request results on
// the main thread.
package com.pelvador.business;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.data.RequestCallback;

public class PelvadorCallback {
    private static Handler main;

    /** Runs r on the main thread, after the current message. */
    public static synchronized void post(Runnable r) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    public static void ErrorCallback(final RequestCallback callback, final int errorCode, final String reason) {
        if (callback != null) {
            post(() -> callback.onError(errorCode, reason));
        }
    }

    public static void SuccessCallback(final RequestCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }
}
