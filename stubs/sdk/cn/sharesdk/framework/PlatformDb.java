// Stand-in for ShareSDK's platform database (cn.sharesdk.framework.PlatformDb; sign-in service, not served by any registry).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * The account data an authorization left for one platform: token, user id, name, icon and the
 * other fields read by key.
 */
public class PlatformDb {

    private final String platformName;
    private final Map<String, String> values = new HashMap<>();

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getToken() {
        return values.get("token");
    }

    public String getUserId() {
        return values.get("userID");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String getUserIcon() {
        return values.get("icon");
    }

    public String get(String key) {
        return values.get(key);
    }

    void put(String key, String value) {
        values.put(key, value);
    }

    void clear() {
        values.clear();
    }
}
