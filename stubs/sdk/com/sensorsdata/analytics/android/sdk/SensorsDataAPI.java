/*
 * Stand-in for the Sensors Analytics SDK (1.x API), which no registry serves. An analytics service gets a plain
 * stand-in: events and profile changes are written to the log, nothing leaves the device.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class SensorsDataAPI {

    public enum DebugMode {
        DEBUG_OFF
    }

    private static final String TAG = "SensorsDataAPI";
    private static SensorsDataAPI instance;

    private final JSONObject superProperties = new JSONObject();
    private String loginId;

    /** Nothing is sent anywhere, so the server URL and debug mode are not kept. */
    public static SensorsDataAPI sharedInstance(Context context, String serverUrl, DebugMode debugMode) {
        return sharedInstance();
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return sharedInstance();
    }

    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
        return instance;
    }

    public void enableEditingVTrack() {
    }

    public void track(String event, JSONObject properties) {
        Log.d(TAG, "track " + event + " " + properties + " super " + superProperties + " user " + loginId);
    }

    public void track(String event) {
        track(event, null);
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    public void logout() {
        this.loginId = null;
    }

    public void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        java.util.Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                superProperties.put(key, properties.get(key));
            } catch (org.json.JSONException ignored) {
            }
        }
    }

    public void profileSet(JSONObject properties) {
        Log.d(TAG, "profileSet " + properties);
    }

    public void profileUnset(String property) {
        Log.d(TAG, "profileUnset " + property);
    }
}
