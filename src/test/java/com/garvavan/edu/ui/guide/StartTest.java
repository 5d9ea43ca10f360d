/*
 * Runs the launch flow under Robolectric. SplashActivity waits on a timer, then either shows the
 * guide fragment or starts MainActivity, and the tests read the outcome from the intents the
 * application shadow recorded and from the stored flag key_first_in. Before each test, setUp
 * grants the phone-state permission and gives ActivityManager a task list topped by the splash.
 * Timing rests on sleeping past the splash timer and then draining the main looper. The last test
 * checks whether CompoInjection uses the application injector or a per-module one for a given
 * activity.
 */
package com.garvavan.edu.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.garvavan.compo.lib.inject.CompoInjection;
import com.garvavan.edu.InvestEduApplication;
import com.garvavan.edu.R;
import com.garvavan.edu.ui.MainActivity;
import com.garvavan.edu.ui.StandInTest;
import com.garvavan.edu.user.ui.EditNickNameActivity;

import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The launcher job: SplashActivity → the guide on the first run → MainActivity, later runs straight to MainActivity;
 * and which injector CompoInjection picks.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so the splash starts with the permission in place.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // the host's task list: the app's task, as a device reports it while the app runs
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The only task reported has the splash as its top activity.
        task.topActivity = new ComponentName(app, SplashActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** Lets the splash's 2-second timer fire and runs what it posted to the main thread. */
    private static void waitForSplashTimer() throws InterruptedException {
        // 2600 ms gives a 600 ms margin over the two-second timer; the sleep blocks the test
        // thread, and the idle below then runs what was posted meanwhile.
        Thread.sleep(2600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunGoesThroughTheGuideToMain() throws Exception {
        // Storage starts empty here, so key_first_in is unset and the guide is expected.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitForSplashTimer();
        Fragment shown = splash.get().getSupportFragmentManager().findFragmentById(R.id.rl_container);
        assertTrue(shown instanceof UserGuideFragment);

        ViewPager pager = ((UserGuideFragment) shown).viewPager;
        // Jumps to the third page without animation; idling lets the pager create and lay out its
        // page fragments.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        GuidePageFragment last = null;
        for (Fragment f : shown.getChildFragmentManager().getFragments()) {
            // Several pages can have views at once, so the page is picked by its jump view being
            // shown; if more than one matches, the loop keeps the last.
            if (f instanceof GuidePageFragment && f.getView() != null && f.getView().findViewById(R.id.iv_jump).isShown()) {
                last = (GuidePageFragment) f;
            }
        }
        assertNotNull(last);
        // A tap on the background of the last page ends the guide.
        last.getView().findViewById(R.id.iv_guide_bg).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // Because getBoolean is given true as the default, this fails if the flag was never
        // written, so it shows the guide stored false.
        assertFalse(((InvestEduApplication) app).getAppComponent().getStorage().getBoolean("key_first_in", true));
    }

    @Test
    public void leavingTheSplashHoldsTheGuideUntilTheAppIsBackAndShowsItOnce() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Stopped before the timer fires, so the guide must not appear while the splash is in the
        // background.
        splash.pause().stop();
        waitForSplashTimer();
        assertEquals(0, guides(splash.get()));
        splash.restart().resume();
        waitForSplashTimer();
        // After coming back and waiting one more timer period, exactly one guide is present.
        assertEquals(1, guides(splash.get()));
        splash.pause().stop().restart().resume();
        waitForSplashTimer();
        // A second round trip must not add another guide, so the count stays at one.
        assertEquals(1, guides(splash.get()));
    }

    private static long guides(SplashActivity splash) {
        return splash.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserGuideFragment).count();
    }

    @Test
    public void laterRunGoesStraightToMainWithItsTabs() throws Exception {
        ((InvestEduApplication) app).getAppComponent().getStorage().putBoolean("key_first_in", false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitForSplashTimer();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // MainActivity is built from the intent the splash sent, so it gets the same extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RadioGroup tabs = main.findViewById(R.id.tab_group);
        assertEquals(4, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab switches are checked by the tag of the fragment shown in main_content.
        assertEquals("category", visibleTag(main));
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("mine", visibleTag(main));
        // the schedule tab asks for login when nobody is signed in, and stays on the current tab
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.garvavan.edu.ui.LoginSelectActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("mine", visibleTag(main));
    }

    private static String visibleTag(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Several fragments can be added at once; only the one that is visible and sits in
            // main_content counts.
            if (f.isVisible() && f.getId() == R.id.main_content) {
                return f.getTag();
            }
        }
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void routedActivityIsInjectedByItsModuleOthersByTheApp() {
        InvestEduApplication host = (InvestEduApplication) app;
        DispatchingAndroidInjector<Activity> appInjector = (DispatchingAndroidInjector<Activity>) host.activityInjector();
        DispatchingAndroidInjector<Activity> userInjector =
                (DispatchingAndroidInjector<Activity>) host.moduleActivityInjector("compo_user");

        // Built but not created, so no lifecycle injection has run on it yet.
        EditNickNameActivity routed = Robolectric.buildActivity(EditNickNameActivity.class).get();
        // maybeInject returns false when the injector has no factory for the class, so the
        // application injector does not cover this routed activity.
        assertFalse(appInjector.maybeInject(routed));
        CompoInjection.inject(routed);
        assertNotNull(routed.supportFragmentInjector());

        SplashActivity plain = Robolectric.buildActivity(SplashActivity.class).get();
        // Likewise, the injector of the compo_user module has no factory for the splash.
        assertFalse(userInjector.maybeInject(plain));
        CompoInjection.inject(plain);
        // These fields being set shows CompoInjection used the application graph for the splash.
        assertNotNull(plain.preferences);
        assertNotNull(plain.appState);
    }
}
