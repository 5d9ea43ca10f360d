package com.garvavan.edu.navigation;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garvavan.edu.domain.router.ContextNavigator;
import com.garvavan.edu.domain.router.CourseLauncher;
import com.garvavan.edu.live.app.LiveComponent;
import com.garvavan.edu.live.ui.gtlive.GTLiveRoomActivity;
import com.garvavan.edu.live.ui.playback.PlayBackLiveRoomActivity;
import com.garvavan.edu.live.ui.videolive.LiveRoomActivity;
import com.garvavan.edu.ui.LoginSelectActivity;
import com.garvavan.edu.user.compo.UserCompoProvider;
import com.garvavan.edu.user.ui.PhoneLoginActivity;
import com.garvavan.edu.user.ui.UserInfoActivity;
import com.garvavan.edu.user.ui.WechatBindPhoneActivity;

import java.util.Map;

/**
 * The route table of every path the app opens through ARouter, one group per first path segment.
 * register() hands the groups to ARouter after ARouter.init.
 */
public final class AppRoutes {

    private AppRoutes() {
    }

    public static void register() {
        ARouter router = ARouter.getInstance();
        // host services and the login selection screen
        router.addRouteGroup(atlas -> {
            put(atlas, RouteType.PROVIDER, ContextNavigator.class, "/app/nav/provider");
            put(atlas, RouteType.PROVIDER, CourseLauncher.class, "/app/course/provider");
            put(atlas, RouteType.ACTIVITY, LoginSelectActivity.class, "/app/activity/login_select");
        });
        // screens of the user module
        router.addRouteGroup(atlas -> {
            put(atlas, RouteType.ACTIVITY, PhoneLoginActivity.class, "/activity/user_login");
            put(atlas, RouteType.ACTIVITY, UserInfoActivity.class, "/activity/user_info");
            put(atlas, RouteType.ACTIVITY, WechatBindPhoneActivity.class, "/activity/bind_phone");
        });
        // the live module's entry and its three rooms
        router.addRouteGroup(atlas -> {
            put(atlas, RouteType.PROVIDER, LiveComponent.class, "/live/path/compo_live");
            put(atlas, RouteType.ACTIVITY, LiveRoomActivity.class, "/live/path/compo_live/room");
            put(atlas, RouteType.ACTIVITY, PlayBackLiveRoomActivity.class, "/live/path/compo_live/playbackroom");
            put(atlas, RouteType.ACTIVITY, GTLiveRoomActivity.class, "/live/path/compo_live/gtroom");
        });
        // the user module's entry
        router.addRouteGroup(atlas -> put(atlas, RouteType.PROVIDER, UserCompoProvider.class, "/user/path/compo_user"));
    }

    /** A route of the group named by the path's first segment. */
    private static void put(Map<String, RouteMeta> atlas, RouteType type, Class<?> destination, String path) {
        atlas.put(path, RouteMeta.build(type, destination, path, path.split("/")[1], -1, Integer.MIN_VALUE));
    }
}
