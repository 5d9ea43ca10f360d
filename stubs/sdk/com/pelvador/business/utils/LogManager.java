// Stand-in for the Pelvador live/player SDK (not served by any registry): the SDK's log switch.
package com.pelvador.business.utils;

import android.util.Log;

public class LogManager {
    public static boolean enabled = false;

    public static void innerLog(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
