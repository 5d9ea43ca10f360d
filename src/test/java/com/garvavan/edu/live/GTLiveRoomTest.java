/*
 * A Robolectric test that opens the picture-text room for course type 4 in room 660 and waits for
 * the course title and the live badge. It then publishes a teacher's bbcode text post and an image
 * post on the room's topic, repeating until the chat shows both. The LiveRooms rule gives each
 * test its own server, broker and publisher.
 */
package com.garvavan.edu.live;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvavan.edu.live.app.LiveApplication;
import com.garvavan.edu.live.ui.chat.live.ChatFragment;
import com.garvavan.edu.live.ui.gtlive.GTLiveRoomActivity;
import com.garvavan.edu.ui.AppSteps;
import com.garvavan.mqtt.MqttMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The picture-text room (course type 4): title, live badge, and the teacher's posts in the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LiveApplication.class)
public class GTLiveRoomTest {

    /**
     * Opens the server and broker before each test and closes them after it.
     */
    @Rule
    public final LiveRooms rooms = new LiveRooms();

    @Test
    public void theRoomShowsTheTeachersTextAndPicturePosts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GTLiveRoomActivity.class);
        intent.putExtra("courseData", LiveRooms.course("C1000000007", "T1000000004", 4, "660"));
        GTLiveRoomActivity room = Robolectric.buildActivity(GTLiveRoomActivity.class, intent).setup().get();

        TextView title = room.findViewById(R.id.tv_title);
        // The title arrives from the server later, so the test polls for it instead of reading it
        // once.
        AppSteps.waitUntil("the course title", () -> "Morning market notes".equals(title.getText().toString()));
        assertEquals(View.VISIBLE, room.findViewById(R.id.draweeview_live).getVisibility());

        String picture = rooms.server.url() + "img/chart2.png";
        // Allows up to 40 rounds of about 500 ms each, roughly 20 seconds, before failing.
        // Messages are published at QoS 0 and not retained, so any sent before the chat subscribes
        // are lost; that is why each round publishes them again.
        for (int i = 0; i < 40; i++) {
            // The chat is looked up again every round, because it may not exist yet. When it is
            // missing, shown() returns an empty list.
            ChatFragment chat = LiveRooms.find(room, ChatFragment.class);
            List<MqttMessage> shown = LiveRooms.shown(chat);
            // the text arrives as bbcode and is shown as HTML
            if (LiveRooms.count(shown, "<strong>Breakout</strong> on the index") > 0
                    && LiveRooms.count(shown, picture) > 0) {
                for (MqttMessage m : shown) {
                    // Every message shown, text or picture, must have item type 1.
                    assertEquals(1, m.getItemType());
                }
                return;
            }
            // The check comes before publishing, so the first round always publishes.
            rooms.publish("zhibo/room/660", LiveRooms.message(4004, "Lin Wei", "t_s", "text", "[b]Breakout[/b] on the index"));
            rooms.publish("zhibo/room/660", LiveRooms.message(4004, "Lin Wei", "t_s", "image", picture));
            LiveRooms.settle(500);
        }
        throw new AssertionError("the teacher's posts never showed");
    }
}
