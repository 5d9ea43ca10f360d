/*
 * Robolectric tests of the settings screen. open() builds a new SettingActivity and idles the main
 * looper each time, so each instance reads the saved switch states afresh. The switch test flips
 * each switch off, reopens the screen to see the states kept, then flips one back and checks it
 * alone is on. The other tests check that the version item brings up the update dialog and that
 * the toolbar's back arrow finishes the screen.
 */
package com.garvavan.edu.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.garvavan.edu.R;
import com.garvavan.ui.widget.SwitchView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings: each switch flips on a tap and is kept in the user_setting preferences across a new
 * settings screen; the version item runs the app's update check; the bar's back arrow closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UiTestApplication.class)
public class SettingSwitchesTest extends StandInTest {

    private SettingActivity open() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Idling runs posted main-thread work, so the switches show their saved states before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void eachSwitchIsKeptAcrossRestarts() {
        SettingActivity first = open();
        // The test expects all three switches to start on for a fresh install.
        int[] ids = {R.id.sw_wifi_only, R.id.sw_background_play, R.id.sw_new_message_notification};
        for (int id : ids) {
            SwitchView sw = first.findViewById(id);
            assertTrue(sw.isOpened());
            sw.performClick();
            assertFalse(sw.isOpened());
        }
        first.finish();

        // A new instance shows what was saved, so all three are expected off here.
        SettingActivity second = open();
        for (int id : ids) {
            assertFalse(((SwitchView) second.findViewById(id)).isOpened());
        }
        ((SwitchView) second.findViewById(R.id.sw_background_play)).performClick();
        SettingActivity third = open();
        // The one switch turned back on stays on, and the others keep their off state.
        assertTrue(((SwitchView) third.findViewById(R.id.sw_background_play)).isOpened());
        assertFalse(((SwitchView) third.findViewById(R.id.sw_wifi_only)).isOpened());
    }

    @Test
    public void versionItemOffersTheServersNewerVersion() throws Exception {
        SettingActivity settings = open();
        settings.findViewById(R.id.sl_version_updater).performClick();
        // The version check waits on the server, so this polls until a dialog exists.
        AppSteps.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
    }

    @Test
    public void theBarsBackArrowClosesSettings() {
        SettingActivity settings = open();
        Toolbar bar = settings.findViewById(R.id.toolbar);
        View back = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The toolbar's navigation button is an ImageButton child, so the loop keeps the last
            // one it finds.
            if (bar.getChildAt(i) instanceof ImageButton) {
                back = bar.getChildAt(i);
            }
        }
        AppSteps.tap(back);
        assertTrue(settings.isFinishing());
    }
}
