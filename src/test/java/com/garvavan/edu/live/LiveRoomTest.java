/*
 * Robolectric tests of the live video room (course type 5, room 659), each run with a fresh server
 * and broker from the LiveRooms rule. Entering the room plays the stream and shows what the broker
 * sends, and the chat hears the room again after the broker restarts. A sent message reaches the
 * server and is shown once despite its echo. Logging in from the room reloads it with one chat
 * connection. The definition button does nothing in a room that is not live, and a picked
 * definition is what the stream plays in.
 */
package com.garvavan.edu.live;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.garvavan.arch.viewmodel.ViewModelFactory;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.live.app.LiveApplication;
import com.garvavan.edu.live.entity.PlayerViewModel;
import com.garvavan.edu.live.ui.chat.live.ChatFragment;
import com.garvavan.edu.live.ui.videolive.LiveRoomActivity;
import com.garvavan.edu.player.api.Definition;
import com.garvavan.edu.ui.AppSteps;
import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The live video room (course type 5, room type 0): stream, MQTT chat, sending. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LiveApplication.class)
public class LiveRoomTest {

    @Rule
    public final LiveRooms rooms = new LiveRooms();

    /**
     * setup() takes the activity through create, start and resume, so the room starts loading
     * straight away.
     */
    private LiveRoomActivity enterOpenClass() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class);
        intent.putExtra("courseData", LiveRooms.course("C1000000010", "T1000000004", 5, "659"));
        return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
    }

    /** Publishes until the room's chat has subscribed and shows the message. */
    private ChatFragment awaitBroker(LiveRoomActivity room, JsonObject message) throws Exception {
        String body = message.get("body").getAsString();
        // Polls 40 times, about 500 ms apart. It returns as soon as the chat exists and shows the
        // body, and publishes again otherwise, because QoS 0 messages sent before the chat
        // subscribes are lost.
        for (int i = 0; i < 40; i++) {
            ChatFragment chat = LiveRooms.find(room, ChatFragment.class);
            if (chat != null && LiveRooms.count(LiveRooms.shown(chat), body) > 0) return chat;
            rooms.publish("zhibo/room/659", message);
            LiveRooms.settle(500);
        }
        throw new AssertionError("the chat never showed " + body);
    }

    /**
     * The server fans each sent message out on the room's topic, as the chat service does; a watcher on the broker
     * counts the messages with this text.
     */
    private MqttClient fanOutAndWatch(String text, AtomicInteger seen) throws Exception {
        // The chat listener re-publishes each message the server receives onto its topic. This
        // sends the app's own message back to it as an echo.
        rooms.server.setChatListener((topic, json) -> {
            try {
                rooms.publish(topic, new com.google.gson.Gson().fromJson(json, JsonObject.class));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // A separate broker client with its own id. It counts every message on the topic that
        // contains the text, so duplicate sends raise the count above 1.
        MqttClient watcher = new MqttClient(rooms.brokerUri, MqttClient.generateClientId(), new MemoryPersistence());
        watcher.connect();
        watcher.subscribe("zhibo/room/659", (topic, m) -> {
            if (new String(m.getPayload()).contains(text)) seen.incrementAndGet();
        });
        return watcher;
    }

    @Test
    public void enteringTheRoomPlaysTheStreamAndShowsWhatTheBrokerSends() throws Exception {
        LiveRoomActivity room = enterOpenClass();
        PlayerViewModel player = ViewModelFactory.get(room, PlayerViewModel.class);
        // Waits for the player before the chat, so the test covers both parts of entering the
        // room.
        AppSteps.waitUntil("the live stream to play", player::isPlayable);

        ChatFragment chat = awaitBroker(room,
                LiveRooms.message(4004, "Lin Wei", "t_s", "text", "Indexes open higher"));

        // get() cannot fail here, because awaitBroker returns only after the body is shown.
        assertEquals("Lin Wei", LiveRooms.shown(chat).stream()
                .filter(m -> "Indexes open higher".equals(m.getBody())).findFirst().get().getNickName());
    }

    @Test
    public void theChatHearsTheRoomAgainAfterTheBrokerComesBack() throws Exception {
        LiveRoomActivity room = enterOpenClass();
        awaitBroker(room, LiveRooms.message(4004, "Lin Wei", "t_s", "text", "Before the break"));
        // The broker restarts on the same port. The second awaitBroker succeeds only if the chat
        // reconnects and subscribes again by itself.
        rooms.restartBroker();
        awaitBroker(room, LiveRooms.message(4004, "Lin Wei", "t_s", "text", "After the break"));
    }

    @Test
    public void aSentMessageGoesToTheServerAndItsEchoIsNotShownTwice() throws Exception {
        // Logs in through the server before the room opens, so the room starts as this user and
        // sending is allowed.
        UserInfo user = rooms.logIn("13900000001");
        AtomicInteger echoes = new AtomicInteger();
        // The watcher subscribes before the room opens, so it cannot miss the echo.
        MqttClient watcher = fanOutAndWatch("Buying the dip", echoes);
        LiveRoomActivity room = enterOpenClass();
        ChatFragment chat = awaitBroker(room, LiveRooms.message(4004, "Lin Wei", "t_s", "text", "Questions welcome"));

        EditText input = chat.getView().findViewById(R.id.et_chat_input);
        input.setText("Buying the dip");
        chat.getView().findViewById(R.id.btn_chat_send).performClick();

        AppSteps.waitUntil("the sent message in the chat",
                () -> LiveRooms.count(LiveRooms.shown(chat), "Buying the dip") > 0);
        AppSteps.waitUntil("the echo on the room's topic", () -> echoes.get() > 0);
        // Gives the echo time to reach the chat, so the count below would catch it if it were
        // added again.
        LiveRooms.settle(1500);

        // Exactly 1: the locally shown message and its echo from the topic count as one.
        assertEquals(1, LiveRooms.count(LiveRooms.shown(chat), "Buying the dip"));
        // Sending clears the input field.
        assertEquals("", input.getText().toString());
        // The first page of ten history messages must hold the text with the logged-in user's
        // nickname, which shows the message reached the server.
        String history = rooms.get("api/1/hexun/room/get/room/page/message?roomId=659&pageNum=1&pageSize=10");
        assertTrue(history, history.contains("Buying the dip") && history.contains(user.getNickname()));
        watcher.disconnect();
    }

    @Test
    public void loggingInFromTheRoomReloadsItWithOneChatConnection() throws Exception {
        AtomicInteger echoes = new AtomicInteger();
        MqttClient watcher = fanOutAndWatch("After logging in", echoes);
        LiveRoomActivity room = enterOpenClass();
        awaitBroker(room, LiveRooms.message(4004, "Lin Wei", "t_s", "text", "Questions welcome"));

        // sending while logged out opens the login screens; logging in reloads the room
        ChatFragment guestChat = LiveRooms.find(room, ChatFragment.class);
        ((EditText) guestChat.getView().findViewById(R.id.et_chat_input)).setText("After logging in");
        // Logged out, this press opens the login select screen for a result instead of sending.
        guestChat.getView().findViewById(R.id.btn_chat_send).performClick();
        rooms.logInOnScreens(Shadows.shadowOf(room).getNextStartedActivityForResult().intent, "13900000002");
        // The reload is detected when a different ChatFragment instance is found.
        AppSteps.waitUntil("the room to reload", () -> LiveRooms.find(room, ChatFragment.class) != guestChat);
        // The new chat has to subscribe again, so the test waits on the broker once more.
        ChatFragment chat = awaitBroker(room, LiveRooms.message(4004, "Lin Wei", "t_s", "text", "Welcome back"));

        ((EditText) chat.getView().findViewById(R.id.et_chat_input)).setText("After logging in");
        chat.getView().findViewById(R.id.btn_chat_send).performClick();
        AppSteps.waitUntil("the message on the room's topic", () -> echoes.get() > 0);
        LiveRooms.settle(1500);

        // Exactly one message with the text reached the topic: the logged-out press sent nothing,
        // and the reloaded room sent once.
        assertEquals(1, echoes.get());
        assertEquals(1, LiveRooms.count(LiveRooms.shown(chat), "After logging in"));
        watcher.disconnect();
    }

    @Test
    public void theDefinitionButtonOfARoomNotLiveYetDoesNothing() throws Exception {
        // tomorrow's open class: no stream, so no definitions to pick from
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class);
        // A different course and room (663), whose room has no stream to play.
        intent.putExtra("courseData", LiveRooms.course("C1000000011", "T1000000005", 5, "663"));
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
        // Gives the room time to load its data before the button is pressed.
        LiveRooms.settle(1500);

        room.findViewById(R.id.tv_def_set).performClick();
        LiveRooms.settle(300);

        // No picker fragment tagged "def" was added.
        assertEquals(null, room.getSupportFragmentManager().findFragmentByTag("def"));
    }

    @Test
    public void aPickedDefinitionIsWhatTheStreamPlaysIn() throws Exception {
        LiveRoomActivity room = enterOpenClass();
        PlayerViewModel player = ViewModelFactory.get(room, PlayerViewModel.class);
        // The stream must be playable before the picker has definitions to list.
        AppSteps.waitUntil("the live stream to play", player::isPlayable);

        room.findViewById(R.id.tv_def_set).performClick();
        LiveRooms.settle(300);
        DialogFragment dialog = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("def");
        RecyclerView list = dialog.getView().findViewById(R.id.recyclerview);
        // The list is measured and laid out by hand at 400×800 so its rows exist as child views to
        // click. A measure spec of 0 is UNSPECIFIED with size 0.
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        // Picks the last row of the list.
        list.getChildAt(list.getChildCount() - 1).performClick();
        LiveRooms.settle(300);

        // The last row is expected to be the standard rate.
        assertEquals(Definition.RATE_STD, player.rateInfo.getValue().currentRate);
        // The button's text changes to the label of the picked definition.
        assertEquals("标清", ((TextView) room.findViewById(R.id.tv_def_set)).getText().toString());
        // The stream starts again in the new definition.
        AppSteps.waitUntil("the stream to play again", player::isPlayable);
    }
}
