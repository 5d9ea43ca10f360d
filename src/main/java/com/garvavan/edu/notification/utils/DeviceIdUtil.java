/*
 * Builds a device fingerprint as the SHA-1 of the Wi-Fi MAC address and a phone identifier joined
 * by a dash. The phone identifier is the telephony device ID when READ_PHONE_STATE is granted and
 * that ID is non-empty; otherwise it is Settings.Secure.ANDROID_ID.
 */
package com.garvavan.edu.notification.utils;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import pub.devrel.easypermissions.EasyPermissions;

public class DeviceIdUtil {
    public static String getDeviceFingerprint(Context context){
        return EncryptUtil.sha1(getMacAddress(context) + "-" + getPhoneIdentifier(context));
    }

    public static String getMacAddress(Context context){
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String address = info.getMacAddress();
        // With no MAC address the phone identifier stands in, so the fingerprint input becomes
        // that identifier twice, as in "ID-ID".
        if(address == null)
            return getPhoneIdentifier(context);
        return address;
    }

    private static String getPhoneIdentifier(Context context) {
        String deviceId = "";

        if(EasyPermissions.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)){
            deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        }

        // Covers both a missing permission and an empty or null device ID.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }
}
