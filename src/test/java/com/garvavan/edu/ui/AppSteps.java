package com.garvavan.edu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garvavan.edu.InvestEduApplication;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.user.data.impl.UserRepository;
import com.garvavan.edu.user.data.remote.UserService;
import com.garvavan.net.ApiService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.EduServer;

import static org.junit.Assert.assertTrue;

/** Steps the screen tests share: signing in through the app's own user requests (the answer kept in the app's session), tapping, waiting for a screen. */
public final class AppSteps {

    private AppSteps() {
    }

    private static UserInfo keep(UserInfo user) {
        UserSession session = ((InvestEduApplication) RuntimeEnvironment.getApplication()).getAppComponent().getCoreService();
        session.saveUserInfo(user);
        return user;
    }

    /** SMS login of a phone (the seed's demo user is 13800000000). */
    public static UserInfo phone(EduServer server, String phone) {
        UserRepository users = new UserRepository();
        users.sendSms(phone, 0, "login").blockingFirst();
        return keep(users.loginBySms(phone, server.lastSmsCode(phone), 0, "", "").blockingFirst().getData());
    }

    /** WeChat login of a new account, which has no phone yet. */
    public static UserInfo wechat(String unionid) {
        return keep(ApiService.create(UserService.class)
                .loginByWechat("access-" + unionid, unionid, "open-" + unionid, 0, "", "", "WeChat user", "1", "")
                .blockingFirst().getData());
    }

    /** Taps the window at the view's centre as a finger does: a down and an up there, to whatever view lies under it. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    /** The screen of that class among those the activity started (others, like a permission request, are passed over), waited for. */
    public static Intent started(Activity from, Class<?> screen) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent next;
            while ((next = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the main looper until the condition holds (15 s at most), its clock moving on as on a device. */
    public static void waitFor(String what, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Advancing the clock lets layout passes and posted delays run as they would on a device.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Runs what is due on the main looper, its clock held, until the condition holds (20 s at most); the
     * app's requests and players run on their own threads meanwhile.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.shadowMainLooper().idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
