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
        DEBUG_OFF, DEBUG_ONLY, DEBUG_AND_TRACK
    }

    private static final String TAG = "SensorsDataAPI";
    private static SensorsDataAPI instance;

    private final String serverUrl;
    private final DebugMode debugMode;
    private final JSONObject superProperties = new JSONObject();
    private String loginId;

    private SensorsDataAPI(String serverUrl, DebugMode debugMode) {
        this.serverUrl = serverUrl;
        this.debugMode = debugMode;
    }

    public static synchronized SensorsDataAPI sharedInstance(Context context, String serverUrl, DebugMode debugMode) {
        if (instance == null) {
            instance = new SensorsDataAPI(serverUrl, debugMode);
        }
        return instance;
    }

    public static synchronized SensorsDataAPI sharedInstance(Context context) {
        return sharedInstance();
    }

    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            instance = new SensorsDataAPI(null, DebugMode.DEBUG_OFF);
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
