/*
 * Builds the app's live Player through PlayerFactory with config type 0, points it at room 60010
 * and records each loaded definition set and each state change. It then switches to HD. The
 * callback calls play as soon as onPrepared fires, and both error callbacks fail the test.
 * server.videoRequests shows which playlists the player fetched: the source playlist first, and
 * the _hd one only after setRate and a new play.
 */
package com.garvavan.edu.player;

import static com.garvavan.edu.ui.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.FrameLayout;

import com.garvavan.edu.player.api.Definition;
import com.garvavan.edu.player.api.Player;
import com.garvavan.edu.player.api.PlayerCallback;
import com.garvavan.edu.player.api.PlayerEventListener;
import com.garvavan.edu.player.api.ValueHolder;
import com.garvavan.edu.player.pelvador.PlayerOptions;
import com.garvavan.edu.ui.StandInTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A live room's stream through the app's live Player: the definitions the activity offers are loaded,
 * and switching to HD stops the source stream and plays the HD one (the seed's open class room 60010 on
 * the stand-in server).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveDefinitionSwitchTest extends StandInTest {
    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Grants READ_PHONE_STATE to the application before each test, so the player runs with
        // that permission in place.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void switchingToHdPlaysTheHdStream() {
        Application app = RuntimeEnvironment.getApplication();
        PlayerConfig config = new PlayerConfig();
        config.type = 0;
        final Player player = PlayerFactory.create(app, config);
        // The player creates its view inside a plain FrameLayout that is not attached to any
        // activity.
        player.createView(new FrameLayout(app));
        // Options travel in a ValueHolder; the room id and account id select the stream requested
        // from the server.
        ValueHolder<PlayerOptions> options = new ValueHolder<>();
        options.setValue(new PlayerOptions());
        options.getValue().roomId = "60010";
        options.getValue().accountId = "key-60010";
        // Each rate load adds the definition list and then the current definition, so one load
        // gives two entries.
        final List<Object> rates = new ArrayList<>();
        final List<Integer> states = new ArrayList<>();
        player.setOptions(options).setCallback(new PlayerCallback() {
            @Override
            public void onPrepared() {
                // Starting play from onPrepared means prepare alone leads to playback.
                player.play();
            }

            @Override
            public void onError(int code, String message) {
                // Any error reported through the callback fails the test at once.
                fail(code + " " + message);
            }

            @Override
            public void onRatesLoaded(List<Definition> definitionList, Definition currentDefinition) {
                rates.add(definitionList);
                rates.add(currentDefinition);
            }
        }).setEventListener(new PlayerEventListener() {
            @Override
            public void onStateChange(int state) {
                states.add(state);
            }

            @Override
            public void onError(int code, String message) {
                fail(code + " " + message);
            }
        }).prepare();

        // Waits until state 20251 has been recorded after prepare and play.
        waitUntil("the stream to play", () -> states.contains(20251));
        // Exactly one load happened: the list SAME, HD, STD, with SAME as the current definition.
        assertEquals(Arrays.asList(Arrays.asList(Definition.RATE_SAME, Definition.RATE_HD, Definition.RATE_STD), Definition.RATE_SAME), rates);
        // Only the source playlist has been requested before the switch.
        assertEquals(Collections.singletonList("/video/live-60010.m3u8"), server.videoRequests());
        assertTrue(player.isPlaying());

        // setRate acts at once: state 20256 is appended and the player stops, with no waiting.
        player.setRate(Definition.RATE_HD);
        assertEquals(Arrays.asList(20251, 20256), states);
        assertTrue(!player.isPlaying());

        player.play();
        // Playing again adds a third state, so the list reads 20251, 20256, 20251 and the HD
        // playlist is the second request.
        waitUntil("the switch to HD", () -> states.size() == 3);
        assertEquals(Arrays.asList(20251, 20256, 20251), states);
        assertEquals(Arrays.asList("/video/live-60010.m3u8", "/video/live-60010_hd.m3u8"), server.videoRequests());
    }
}
