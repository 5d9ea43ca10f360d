package com.garvavan.edu.live;

import android.content.Intent;

import com.garvavan.arch.viewmodel.ViewModelFactory;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.live.app.LiveApplication;
import com.garvavan.edu.live.entity.PlayerViewModel;
import com.garvavan.edu.live.ui.videolive.LiveRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The live module's own start: LiveApplication, its launcher TestActivity, and a room opened from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LiveApplication.class)
public class LiveStartTest {

    @Test
    public void testActivityOpensTheLiveRoomWithItsCourse() throws Exception {
        try (LiveRooms rooms = new LiveRooms()) {
            TestActivity launcher = Robolectric.buildActivity(TestActivity.class).setup().get();
            launcher.findViewById(R.id.btn_live).performClick();

            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LiveRoomActivity.class.getName(), opened.getComponent().getClassName());
            CourseData course = opened.getParcelableExtra("courseData");
            assertEquals("659", course.getAttributes().getRoomId());

            LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, opened).setup().get();
            PlayerViewModel player = ViewModelFactory.get(room, PlayerViewModel.class);
            LiveRooms.waitFor("the live stream to play", player::isPlayable);
        }
    }
}
