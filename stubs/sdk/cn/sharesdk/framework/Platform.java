// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (sign-in service, not served by any registry).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

/**
 * A sign-in platform. There is no platform app to hand over to here, so authorize() signs in a new
 * stand-in account of this platform on the spot (fresh token, user id and union id) and reports it
 * to the listener on the main thread. The account stays valid until removeAccount.
 */
public class Platform {

    private static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;
    private boolean authorized;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public boolean isAuthValid() {
        return authorized && db.getToken() != null;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Single sign-on through the platform's app is never available here, so the setting changes
     * nothing.
     */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        String id = UUID.randomUUID().toString().replace("-", "");
        db.put("token", UUID.randomUUID().toString().replace("-", ""));
        db.put("userID", "o" + id);
        db.put("unionid", "u" + id);
        db.put("nickname", name + " user");
        db.put("gender", "0");
        db.put("icon", "");
        authorized = true;
        final PlatformActionListener target = listener;
        if (target != null) {
            final HashMap<String, Object> result = new HashMap<>();
            result.put("unionid", db.get("unionid"));
            result.put("openid", db.getUserId());
            result.put("nickname", db.getUserName());
            new Handler(Looper.getMainLooper()).post(() -> target.onComplete(this, ACTION_AUTHORIZING, result));
        }
    }

    /**
     * Forgets the account, so the next authorize() signs in again.
     */
    public void removeAccount(boolean removeCookie) {
        authorized = false;
        db.clear();
    }
}
