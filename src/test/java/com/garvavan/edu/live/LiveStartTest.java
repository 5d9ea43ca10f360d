/*
 * Checks the live module's launcher under Robolectric, with LiveApplication as the app. One test
 * taps the live button and follows the started intent into LiveRoomActivity until its player can
 * play. The other taps login and runs the app's login screens through the LiveRooms rule. Both
 * tests build TestActivity themselves and read the intent it started from the application shadow,
 * so each next screen is built on purpose from that intent.
 */
package com.garvavan.edu.live;

import android.content.Intent;

import com.garvavan.arch.viewmodel.ViewModelFactory;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.live.app.LiveApplication;
import com.garvavan.edu.live.entity.PlayerViewModel;
import com.garvavan.edu.live.ui.videolive.LiveRoomActivity;
import com.garvavan.edu.ui.AppSteps;
import com.garvavan.edu.ui.LoginSelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live module's own start: LiveApplication, its launcher TestActivity, and a room opened from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LiveApplication.class)
public class LiveStartTest {

    /**
     * JUnit applies this rule around each test, and only the login test calls into it directly.
     */
    @Rule
    public final LiveRooms rooms = new LiveRooms();

    @Test
    public void testActivityOpensTheLiveRoomWithItsCourse() throws Exception {
        TestActivity launcher = Robolectric.buildActivity(TestActivity.class).setup().get();
        launcher.findViewById(R.id.btn_live).performClick();

        // performClick only records the start request; the shadow hands back that intent, so its
        // target and extras can be checked before the room is built.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), opened.getComponent().getClassName());
        CourseData course = opened.getParcelableExtra("courseData");
        // The course travels as a Parcelable extra under "courseData", and its room id must be
        // "659".
        assertEquals("659", course.getAttributes().getRoomId());

        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, opened).setup().get();
        PlayerViewModel player = ViewModelFactory.get(room, PlayerViewModel.class);
        // Polls player::isPlayable through AppSteps, so the test passes only once the stream can
        // play, not merely once the screen exists.
        AppSteps.waitUntil("the live stream to play", player::isPlayable);
    }

    @Test
    public void testActivityLogsInThroughTheAppsLoginScreens() throws Exception {
        TestActivity launcher = Robolectric.buildActivity(TestActivity.class).setup().get();
        launcher.findViewById(R.id.btn_login).performClick();
        // The login button starts its screen for a result, so the intent comes from
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        ShadowActivity.IntentForResult forSelect = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(LoginSelectActivity.class.getName(), forSelect.intent.getComponent().getClassName());

        rooms.logInOnScreens(forSelect.intent, "13812345678");

        // The session on the live application proves the login screens changed app state.
        assertTrue(((LiveApplication) RuntimeEnvironment.getApplication()).getSession().isLoggedIn());
    }
}
