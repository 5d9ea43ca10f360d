// Stand-in for the Pelvador live/player SDK (not served by any registry). initWatch asks the SDK's
// service for the activity: GET <edu.server>/pelvador/webinar?room_id&account_id&token&type&device_id
// &device_name&app_key, answered with the JSON of WebinarInfo (webinar_id, join_id, session_id, status,
// video, filters, data_report, definitions {"SD": url, "HD": url}); the stand-in server serves it.
package com.pelvador.business;

import android.content.Context;
import android.text.TextUtils;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.utils.HttpUtil;
import com.pelvador.business.utils.LogManager;

public class PelvadorSDK {
    public static class UserInfo {
        public String user_id;
    }

    /** The SDK's own signed-in user; the app never signs in to the SDK. */
    public static UserInfo user;
    private static Context context;
    private static String appKey;

    public static void init(Context context, String appKey, String appSecret) {
        PelvadorSDK.context = context.getApplicationContext();
        PelvadorSDK.appKey = appKey;
    }

    public static void setLogEnable(boolean enable) {
        LogManager.enabled = enable;
    }

    public static boolean isLogin() {
        return user != null && !TextUtils.isEmpty(user.user_id);
    }

    /** Live: the watcher becomes available with the room's activity, then callback.onSuccess (main thread). */
    public static void initWatch(String roomId, String deviceId, String deviceName, String accountId, WatchLive watch, int type, RequestCallback callback) {
        load(roomId, deviceId, deviceName, accountId, "", watch, type, callback);
    }

    /** Playback: as above, for a recording (token names it within the room). */
    public static void initWatch(String roomId, String deviceId, String deviceName, String accountId, String token, WatchPlayback watch, int type, RequestCallback callback) {
        load(roomId, deviceId, deviceName, accountId, token, watch, type, callback);
    }

    private static void load(final String roomId, final String deviceId, final String deviceName, final String accountId,
                             final String token, final Watch watch, final int type, final RequestCallback callback) {
        if (context == null) {
            PelvadorCallback.ErrorCallback(callback, 20001, "SDK not initialised");
            return;
        }
        new Thread(() -> {
            try {
                final WebinarInfo info = WebinarInfo.fromJson(HttpUtil.get("/pelvador/webinar", "room_id", roomId,
                        "account_id", accountId, "token", token, "type", String.valueOf(type),
                        "device_id", deviceId, "device_name", deviceName, "app_key", appKey));
                PelvadorCallback.post(() -> {
                    watch.setWebinarInfo(info);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
            } catch (Exception e) {
                LogManager.innerLog("PelvadorSDK", "initWatch " + roomId + ": " + e);
                PelvadorCallback.ErrorCallback(callback, 20001, "获取视频信息失败！");
            }
        }, "PelvadorSDK-initWatch").start();
    }
}
