package com.garvavan.edu.ui;

import android.app.ActivityManager;
import android.content.ComponentName;

import com.facebook.soloader.SoLoader;
import com.garvavan.edu.InvestEduApplication;
import com.garvavan.edu.common.display.ClickUtils;
import com.garvavan.edu.run.ScreenRunner;

import org.robolectric.Shadows;

import java.util.Collections;

/**
 * The app's own Application for the screen tests, with what a device gives a running app: Fresco's
 * native loader is put in its test mode (the sandbox has no library folder), and the app's task is
 * reported as running, as ActivityStack reads it for every screen that opens. The manifest's providers
 * are created before the app's onCreate, as on a device (the lifecycle library's drives the
 * MvpFragments' own lifecycles). The double-tap guard's last tap is cleared, as a new process has
 * none and the clock starts over with each test.
 */
public class UiTestApplication extends InvestEduApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(this, MainActivity.class);
        Shadows.shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        try {
            ScreenRunner.startProviders(this);
            // nor has this process a tap yet: the double-tap guard's last one was on an earlier test's clock
            java.lang.reflect.Field lastTap = ClickUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // a router an earlier test of the run started is stopped, so the app's init starts it on this context
        try {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().destroy();
        } catch (com.alibaba.android.arouter.exception.InitException notStartedYet) {
            // first start in this run: nothing to stop
        }
        super.onCreate();
    }
}
