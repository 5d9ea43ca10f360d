package com.garvavan.edu.user;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.garvavan.edu.ui.UiTestApplication;

/**
 * The screen tests' application, plus what ARouter's init finds on a device by scanning the APK:
 * the router's own route group, which holds the interceptor service every screen opened by a route
 * passes through. The sandbox has no APK to scan, so the group is handed over before init; a router
 * an earlier test of the run started without it is stopped first, so the app's init starts it anew.
 */
public class AccountTestApplication extends UiTestApplication {

    @Override
    public void onCreate() {
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notStartedYet) {
            // first start in this run: nothing to stop
        }
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
