// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (sign-in service, not served by any registry).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one Platform per platform name, kept for the life of the process like the SDK's own
 * platform cache, so an authorization stays valid between calls.
 */
public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }
}
