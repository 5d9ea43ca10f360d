package com.garvavan.edu.navigation;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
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
        router.addRouteGroup(new AppGroup());
        router.addRouteGroup(new ActivityGroup());
        router.addRouteGroup(new LiveGroup());
        router.addRouteGroup(new UserGroup());
    }

    /** Host services and the login selection screen. */
    static final class AppGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/app/nav/provider", RouteMeta.build(RouteType.PROVIDER, ContextNavigator.class,
                    "/app/nav/provider", "app", -1, Integer.MIN_VALUE));
            atlas.put("/app/course/provider", RouteMeta.build(RouteType.PROVIDER, CourseLauncher.class,
                    "/app/course/provider", "app", -1, Integer.MIN_VALUE));
            atlas.put("/app/activity/login_select", RouteMeta.build(RouteType.ACTIVITY, LoginSelectActivity.class,
                    "/app/activity/login_select", "app", -1, Integer.MIN_VALUE));
        }
    }

    /** Screens of the user module. */
    static final class ActivityGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/activity/user_login", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class,
                    "/activity/user_login", "activity", -1, Integer.MIN_VALUE));
            atlas.put("/activity/user_info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class,
                    "/activity/user_info", "activity", -1, Integer.MIN_VALUE));
            atlas.put("/activity/bind_phone", RouteMeta.build(RouteType.ACTIVITY, WechatBindPhoneActivity.class,
                    "/activity/bind_phone", "activity", -1, Integer.MIN_VALUE));
        }
    }

    /** The live module's entry and its three rooms. */
    static final class LiveGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/live/path/compo_live", RouteMeta.build(RouteType.PROVIDER, LiveComponent.class,
                    "/live/path/compo_live", "live", -1, Integer.MIN_VALUE));
            atlas.put("/live/path/compo_live/room", RouteMeta.build(RouteType.ACTIVITY, LiveRoomActivity.class,
                    "/live/path/compo_live/room", "live", -1, Integer.MIN_VALUE));
            atlas.put("/live/path/compo_live/playbackroom", RouteMeta.build(RouteType.ACTIVITY, PlayBackLiveRoomActivity.class,
                    "/live/path/compo_live/playbackroom", "live", -1, Integer.MIN_VALUE));
            atlas.put("/live/path/compo_live/gtroom", RouteMeta.build(RouteType.ACTIVITY, GTLiveRoomActivity.class,
                    "/live/path/compo_live/gtroom", "live", -1, Integer.MIN_VALUE));
        }
    }

    /** The user module's entry. */
    static final class UserGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/user/path/compo_user", RouteMeta.build(RouteType.PROVIDER, UserCompoProvider.class,
                    "/user/path/compo_user", "user", -1, Integer.MIN_VALUE));
        }
    }
}
