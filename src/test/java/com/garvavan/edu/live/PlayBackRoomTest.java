/*
 * Exercises PlayBackLiveRoomActivity under Robolectric. The first test logs in, posts twelve chat
 * messages to room 665, opens the recording, seeks to half its duration and pages the replay chat.
 * The two network tests set the active network type on the ConnectivityManager shadow before
 * opening the room. They check whether playback waits behind the continue panel or keeps
 * advancing. openRecording builds the room that every test uses. notes and bodies turn message
 * texts into sets, so the order within a page is never asserted.
 */
package com.garvavan.edu.live;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.garvavan.arch.viewmodel.ViewModelFactory;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseHXAttribute;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.live.app.LiveApplication;
import com.garvavan.edu.live.entity.PlayerViewModel;
import com.garvavan.edu.live.ui.chat.playback.PlayBackChatFragment;
import com.garvavan.edu.live.ui.playback.PlayBackLiveRoomActivity;
import com.garvavan.edu.ui.AppSteps;
import com.garvavan.mqtt.MqttMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The playback room: the recording plays and seeks; the chat of the session's day comes in pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LiveApplication.class)
public class PlayBackRoomTest {

    @Rule
    public final LiveRooms rooms = new LiveRooms();

    @Test
    public void theRecordingPlaysAndSeeksAndTheDaysChatComesInPages() throws Exception {
        // twelve messages in the replay room today, the day of the session opened below
        UserInfo user = rooms.logIn("13900000002");
        // Twelve notes fill one page of ten and leave two for the next page, matching the later
        // waits for 10 and then 12 shown.
        for (int i = 1; i <= 12; i++) {
            rooms.post("api/1/hexun/room/user/send/msg", "snapCookie=" + user.getSnapCookie()
                    + "&stateCookie=" + user.getStateCookie() + "&userToken=" + user.getUserToken()
                    + "&type=u_s&from=pc&contentType=text&topic=zhibo/room/665&sendToFree=true"
                    + "&secretMessage=false&roomId=665&body=" + LiveRooms.enc("Note " + i));
            // A short pause between posts; messages can still share a send second, which is why
            // pages are compared as sets.
            Thread.sleep(5);
        }
        PlayBackLiveRoomActivity room = openRecording();

        PlayerViewModel player = ViewModelFactory.get(room, PlayerViewModel.class);
        // Waits for play status 4 together with a positive maxDuration, since the seek target is
        // half of that duration; with a zero duration the target would be 0 and the seek check
        // would pass at once.
        AppSteps.waitUntil("the recording to play", () -> player.getPlayStatus() == 4
                && player.progress.getValue() != null && player.progress.getValue().maxDuration > 0);
        SeekBar seekBar = room.findViewById(R.id.player_view).findViewById(R.id.seekbar);
        // For example, a maxDuration of 60000 gives a target of 30000, and the wait below needs
        // currentPos to reach at least that.
        int target = player.progress.getValue().maxDuration / 2;
        seekBar.setProgress(target);
        // setProgress only moves the bar; the listener's onStopTrackingTouch is called by hand, as
        // at the end of a drag, to pass the seek on.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        AppSteps.waitUntil("the position after the seek",
                () -> player.progress.getValue().currentPos >= target);

        PlayBackChatFragment chat = LiveRooms.find(room, PlayBackChatFragment.class);
        // The first page holds ten messages, so notes 1 and 2 are not shown yet.
        AppSteps.waitUntil("the first chat page", () -> LiveRooms.shown(chat).size() == 10);
        // the newest ten (sent within the same seconds, so in no set order among themselves)
        assertEquals(notes(3, 12), bodies(LiveRooms.shown(chat)));

        // pulling the list down asks for the page before
        PtrFrameLayout pull = chat.getView().findViewById(R.id.ptr_framelayout);
        // PtrFrameLayout keeps its handler in the private field mPtrHandler, so reflection reaches
        // it and starts the refresh the way a pull-down would.
        java.lang.reflect.Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(pull)).onRefreshBegin(pull);
        // Twelve shown means the two older notes were added to the ten already there.
        AppSteps.waitUntil("the second chat page", () -> LiveRooms.shown(chat).size() == 12);
        // the older page goes above what was shown
        assertEquals(notes(1, 2), bodies(LiveRooms.shown(chat).subList(0, 2)));
        // The first page stays, moved down to positions 2 to 11 under the two older notes.
        assertEquals(notes(3, 12), bodies(LiveRooms.shown(chat).subList(2, 12)));
    }

    /** Opens the playback room of a recorded session of room 665. */
    private static PlayBackLiveRoomActivity openRecording() {
        // The session belongs to room 665, where the chat above was posted.
        CourseData session = LiveRooms.course("C1000000013", "T1000000004", 5, "665");
        CourseHXAttribute hx = new CourseHXAttribute();
        hx.id = 9001;
        // playTime is the current time, so the session's day is the day the twelve notes were
        // posted.
        hx.playTime = System.currentTimeMillis();
        session.setHxAttributes(hx);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayBackLiveRoomActivity.class);
        intent.putExtra("courseData", session);
        // setup takes the activity through create, start and resume, so loading has begun when the
        // room is returned.
        PlayBackLiveRoomActivity room = Robolectric.buildActivity(PlayBackLiveRoomActivity.class, intent).setup().get();
        return room;
    }

    @Test
    public void onMobileDataTheRecordingWaitsWithTheContinuePanel() throws Exception {
        // the recording gets ready, paused, and the mobile-data question stays up
        PlayBackLiveRoomActivity room = openReadyRecordingOn(ConnectivityManager.TYPE_MOBILE);
        PlayerViewModel player = ViewModelFactory.get(room, PlayerViewModel.class);
        // Half a second after readiness on mobile data, the continue panel must still be up;
        // playback has not started on its own.
        LiveRooms.settle(500);
        View go = room.findViewById(R.id.player_view).findViewById(R.id.tv_continue);
        assertTrue(go.isShown());

        go.performClick();
        LiveRooms.settle(300);
        // Advances the main looper by 2.5 seconds so the player's posted progress updates run and
        // currentPos can rise above 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(player.progress.getValue().currentPos > 0);
        assertFalse(go.isShown());
    }

    @Test
    public void onANetworkOtherThanMobileTheRecordingGoesOnPlaying() throws Exception {
        PlayBackLiveRoomActivity room = openReadyRecordingOn(ConnectivityManager.TYPE_ETHERNET);
        PlayerViewModel player = ViewModelFactory.get(room, PlayerViewModel.class);

        // Sends a connectivity broadcast while ethernet is active; progress must still advance
        // afterwards.
        room.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        LiveRooms.settle(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(player.progress.getValue().currentPos > 0);
    }

    /** Opens the recording while a network of the given type is active, and waits until it is ready. */
    private static PlayBackLiveRoomActivity openReadyRecordingOn(int networkType) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks a connected network of the requested type as active before the room is created.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                networkType, 0, true, NetworkInfo.State.CONNECTED));
        PlayBackLiveRoomActivity room = openRecording();
        PlayerViewModel player = ViewModelFactory.get(room, PlayerViewModel.class);
        // Only status 4 is awaited here; each caller then checks on its own whether progress
        // moves.
        AppSteps.waitUntil("the recording to be ready", () -> player.getPlayStatus() == 4);
        return room;
    }

    private static Set<String> notes(int from, int to) {
        Set<String> out = new HashSet<>();
        for (int i = from; i <= to; i++) out.add("Note " + i);
        return out;
    }

    private static Set<String> bodies(List<MqttMessage> messages) {
        Set<String> out = new HashSet<>();
        for (MqttMessage m : messages) out.add(m.getBody());
        return out;
    }
}
