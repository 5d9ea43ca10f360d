package com.garvavan.edu.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;


import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import standin.EduServer;

/**
 * Starts the app in its host, Robolectric, against the stand-in server on 127.0.0.1: the Application from the manifest,
 * the manifest's providers, then the launcher Activity. It follows
 * each Activity the app starts, prints the texts each screen shows and saves a PNG of it under target/start-screens.
 * Where a screen waits for the user it acts as one: it pages the guide to its end and taps it, then taps each tab.
 * Runs only when asked: mvn -B test -Dtest=StartRunner -Dstart.run=true
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRunner extends ScreenRunner {

    public StartRunner() {
        super("target/start-screens");
    }

    @Test
    public void run() throws Exception {
        Assume.assumeTrue(Boolean.getBoolean("start.run"));
        EduServer server = new EduServer().start().pointAppHere();
        System.out.println("== stand-in server " + server.url());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // the host grants what the launcher asks and reports the app's task, as a device does
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = launch.getComponent();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        startProviders(app);
        Activity current = start(launch);
        for (int step = 0; step < 6 && current != null; step++) {
            settle(2600);
            report(current, "");
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && current instanceof FragmentActivity) {
                actAsUser((FragmentActivity) current);
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            current = start(next);
        }
        server.stop();
    }

    /** Pages a guide to its last page and taps it; taps through a tab bar. */
    private void actAsUser(FragmentActivity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        RadioGroup tabs = find(root, RadioGroup.class);
        ViewPager pager = find(root, ViewPager.class);
        if (tabs == null && pager != null && pager.getAdapter() != null) {
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            settle(0);
            report(activity, "last page");
            View page = ((ViewGroup) pager.getChildAt(pager.getChildCount() - 1));
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (child.getLeft() == pager.getScrollX()) {
                    page = child;
                }
            }
            ((ViewGroup) page).getChildAt(0).performClick();
            settle(0);
            return;
        }
        if (tabs != null) {
            for (int i = 1; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).performClick();
                settle(0);
                report(activity, "tab " + i);
                Intent started = shadowOf(activity.getApplication()).peekNextStartedActivity();
                if (started != null) {
                    System.out.println("   tab " + i + " opened " + started.getComponent().getShortClassName());
                    shadowOf(activity.getApplication()).getNextStartedActivity();
                }
            }
        }
    }

}
