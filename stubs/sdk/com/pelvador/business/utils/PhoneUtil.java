// Stand-in for the Pelvador live/player SDK (not served by any registry): device id for play reports.
package com.pelvador.business.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneUtil {
    /** The device id, or null when the phone-state permission is missing or there is none. */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
