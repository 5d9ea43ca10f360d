/*
 * Calls NotificationReceiver.onReceive directly with a NotificationMessage extra and reads the
 * activity it started from the application shadow. tap builds the message from dataType, url and
 * id, and each call takes the one intent that its receive started. appInForeground installs a
 * single foreground process named after the package. The relaunch test installs an empty process
 * list instead, and the expected target changes from the routed screen to SplashActivity.
 */
package com.garvavan.edu.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.baidao.notification.model.NotificationMessage;
import com.garvavan.edu.ui.MainActivity;
import com.garvavan.edu.ui.guide.SplashActivity;
import com.garvavan.edu.ui.opencourse.OpenCourseActivity;
import com.garvavan.edu.ui.webview.WebViewActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Tapping a pushed notification: NotificationReceiver routes by customFields.dataType while the app
 * runs, and relaunches it through the launcher with is_notification_navigation when it does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = com.garvavan.edu.ui.UiTestApplication.class)
public class NotificationTapTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The message is stored under NotificationMessage's simple class name; getNextStartedActivity
     * returns the intent started by this receive, or null if none was.
     */
    private Intent tap(int dataType, String url, String id) {
        NotificationMessage message = new NotificationMessage();
        message.customFields = new NotificationMessage.CustomFields();
        message.customFields.dataType = dataType;
        message.customFields.url = url;
        message.customFields.id = id;
        new NotificationReceiver().onReceive(app, new Intent().putExtra(NotificationMessage.class.getSimpleName(), message));
        return shadowOf(app).getNextStartedActivity();
    }

    private void appInForeground() {
        // The process entry counts only with the app's own package name and foreground importance;
        // the ActivityManager shadow reports just this one entry.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void eachDataTypeOpensItsScreen() {
        appInForeground();
        // dataType 0 opens MainActivity.
        assertEquals(MainActivity.class.getName(), tap(0, null, null).getComponent().getClassName());

        Intent web = tap(2, "http://127.0.0.1/h5/promo.html", null);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/promo.html", web.getStringExtra("url"));
        // Type 2 with an empty url falls back to MainActivity instead of the web view.
        assertEquals(MainActivity.class.getName(), tap(2, "", null).getComponent().getClassName());

        Intent article = tap(6, null, "N42");
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        // Type 6 builds a web url that must contain the id N42, and the url doubles as the failure
        // message.
        assertTrue(article.getStringExtra("url"), article.getStringExtra("url").contains("N42"));

        assertEquals(OpenCourseActivity.class.getName(), tap(7, null, null).getComponent().getClassName());

        // Type 10000 opens the web view flagged from_push_to_chat.
        Intent chat = tap(10000, null, null);
        assertEquals(WebViewActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getBooleanExtra("from_push_to_chat", false));
    }

    @Test
    public void appNotRunningIsRelaunchedThroughTheLauncher() {
        // With no running processes reported, the receiver treats the app as not running.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        Intent launch = tap(7, null, null);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // The relaunch goes to SplashActivity and carries is_notification_navigation set to true.
        assertTrue(launch.getBooleanExtra("is_notification_navigation", false));
    }
}
