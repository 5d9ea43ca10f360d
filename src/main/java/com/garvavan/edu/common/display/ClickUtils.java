package com.garvavan.edu.common.display;

import android.os.SystemClock;

public class ClickUtils {

    private static final long MIN_INTERVAL_MS = 500L;
    private static long lastClickTime;

    /**
     * True when called again within MIN_INTERVAL_MS of the previous call.
     */
    public static synchronized boolean isRapidRepeat() {
        long now = SystemClock.elapsedRealtime();
        boolean repeat = lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS;
        lastClickTime = now;
        return repeat;
    }
}
