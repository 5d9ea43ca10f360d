package com.garvavan.edu.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garvavan.edu.live.app.LiveApplication;
import com.garvavan.edu.run.ScreenRunner;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the live module on its own, in the same host as the app: Robolectric creates LiveApplication, then its
 * launcher TestActivity, against the stand-in server and a mosquitto broker on 127.0.0.1 for the rooms' chat. It taps
 * each of TestActivity's buttons (live room, playback room, picture-text room, login), starts the screen each opens,
 * prints the texts it shows and saves a PNG of it under target/live-start-screens.
 * Runs only when asked: mvn -B test -Dtest=LiveStartRunner -Dstart.run=true
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = LiveApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class LiveStartRunner extends ScreenRunner {

    private static final int[] BUTTONS = {R.id.btn_live, R.id.btn_playback, R.id.btn_gt, R.id.btn_login};

    public LiveStartRunner() {
        super("target/live-start-screens");
    }

    @Test
    public void run() throws Exception {
        Assume.assumeTrue(Boolean.getBoolean("start.run"));
        try (LiveRooms rooms = new LiveRooms().open()) {
            System.out.println("== stand-in server " + rooms.server.url() + ", broker " + rooms.brokerUri);
            Application app = RuntimeEnvironment.getApplication();
            Activity launcher = start(new Intent(app, TestActivity.class));
            settle(0);
            report(launcher, "");
            for (int button : BUTTONS) {
                launcher.findViewById(button).performClick();
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next == null) {
                    System.out.println("   " + app.getResources().getResourceEntryName(button) + " opened nothing");
                    continue;
                }
                Activity screen;
                try {
                    screen = start(next);
                } catch (RuntimeException e) {
                    System.out.println("== could not start " + next.getComponent().getShortClassName() + ": " + e);
                    continue;
                }
                settle(3000);
                report(screen, "");
                screen.finish();
                settle(0);
            }
        }
    }
}
