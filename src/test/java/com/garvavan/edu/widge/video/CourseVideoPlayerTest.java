/*
 * Plays a course video in VideoPlayerView inside a host activity and checks the elapsed-time
 * label, seek bar, play/pause icon and the view model's event code as the main looper's clock
 * advances. setUp grants the phone-state permission, reports a connected Wi-Fi network,
 * initializes Fresco and registers a recorder for progress events on the default EventBus. Each
 * test sets a course bean with showCourse and waits for the player to react before pausing,
 * seeking or advancing time.
 */
package com.garvavan.edu.widge.video;

import static com.garvavan.edu.ui.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.garvavan.arch.base.ViewContext;
import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.entity.EntityHolders;
import com.garvavan.edu.ui.StandInTest;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSeekBar;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A course video plays in the app's VideoPlayerView through its presenter, the playback Player and the
 * SDK stand-in, from the seed's 10-minute section video on the stand-in server (the SDK's activity lookup
 * and the MP4 file).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseVideoPlayerTest extends StandInTest {

    /** A screen hosting the player as the app's MVP activities do: a ViewContext with a lifecycle. */
    public static class HostActivity extends FragmentActivity implements ViewContext, LifecycleRegistryOwner {
        /**
         * Narrows the inherited lifecycle to LifecycleRegistry, the return type
         * LifecycleRegistryOwner requires.
         */
        @Override
        public LifecycleRegistry getLifecycle() {
            return (LifecycleRegistry) super.getLifecycle();
        }
    }

    /**
     * EventBus subscriber that keeps each progress post as "name=count"; the end-of-video test
     * looks for the course number with count 100.
     */
    public static class ProgressRecorder {
        final List<String> posts = new ArrayList<>();

        @Subscribe
        public void onProgress(EntityHolders.PairHolder holder) {
            posts.add(holder.getName() + "=" + holder.getCount());
        }
    }

    private final ProgressRecorder recorder = new ProgressRecorder();
    private VideoPlayerView playerView;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is the default; the mobile-data test replaces it with a mobile network before
        // showing the course.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Points the native library directory at the JVM's temp directory, a path that exists on
        // the host.
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        Fresco.initialize(app);
        // Registered before the player is built so no progress post is missed; tearDown
        // unregisters it because the default bus outlives each test.
        EventBus.getDefault().register(recorder);

        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        playerView = new VideoPlayerView(activity);
        // A width of -1 is MATCH_PARENT; the player gets a fixed height of 600 pixels.
        activity.setContentView(playerView, new ViewGroup.LayoutParams(-1, 600));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(recorder);
    }

    @Test
    public void courseVideoPlaysPausesSeeksAndEnds() {
        showCourse(0);
        waitUntil("the video to be ready", () -> Integer.valueOf(VideoPlayEvent.STATE_READY).equals(viewModel().getEventCode()));
        assertEquals("10:00", text(R.id.tv_course_duration));
        assertEquals("00:00", text(R.id.tv_video_start));
        assertEquals(View.GONE, playerView.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(R.mipmap.video_pause, icon(R.id.iv_pause_play));

        // Idling 30.5 s shows 00:30. The seek bar counts milliseconds, so 30,000 / 1000 gives 30.
        advance(30);
        assertEquals("00:30", text(R.id.tv_video_start));
        assertEquals(30, seekBar().getProgress() / 1000);

        playerView.findViewById(R.id.iv_pause_play).performClick();
        // While paused, 20 s pass but the label stays at 00:30; after resuming, 10 more seconds
        // give 00:40.
        advance(20);
        assertEquals("00:30", text(R.id.tv_video_start));
        assertEquals(R.mipmap.video_play, icon(R.id.iv_pause_play));

        playerView.findViewById(R.id.iv_pause_play).performClick();
        advance(10);
        assertEquals("00:40", text(R.id.tv_video_start));
        assertEquals(R.mipmap.video_pause, icon(R.id.iv_pause_play));

        // 570,000 ms is 09:30. Setting the progress alone does not seek; calling
        // onStopTrackingTouch, as at the end of a drag, makes the player jump.
        seekBar().setProgress(570_000);
        ((ShadowSeekBar) shadowOf(seekBar())).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("09:30", text(R.id.tv_video_start));
        assertEquals(Integer.valueOf(VideoPlayEvent.STATE_READY), viewModel().getEventCode());

        // From 09:30, 31.5 s runs past the 10:00 end, so the state becomes STATE_STOP, the label
        // shows 10:00 and the icon returns to play.
        advance(31);
        assertEquals(Integer.valueOf(VideoPlayEvent.STATE_STOP), viewModel().getEventCode());
        assertEquals("10:00", text(R.id.tv_video_start));
        assertEquals(R.mipmap.video_play, icon(R.id.iv_pause_play));
        // The posts list serves as the failure message, so a mismatch shows every post received.
        assertTrue(recorder.posts.toString(), recorder.posts.contains("C1000000001-1=100"));
    }

    @Test
    public void fullScreenAfterTheEndShowsThePlayIcon() {
        showCourse(0);
        waitUntil("the video to be ready", () -> Integer.valueOf(VideoPlayEvent.STATE_READY).equals(viewModel().getEventCode()));
        // Seeking to 09:50 and then idling 11.5 s ends the video before the full-screen button is
        // tapped.
        seekBar().setProgress(590_000);
        ((ShadowSeekBar) shadowOf(seekBar())).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar());
        advance(11);
        assertEquals(Integer.valueOf(VideoPlayEvent.STATE_STOP), viewModel().getEventCode());

        playerView.findViewById(R.id.iv_fullscreen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, playerView.findViewById(R.id.iv_horizontal).getVisibility());
        assertEquals(R.mipmap.play_icon_horizontal, icon(R.id.iv_horizontal));
    }

    @Test
    public void videoStartsAtTheSavedProgress() {
        // A saved progress of 25 percent of the 600-second video starts at 150 s, shown as 02:30.
        // Ten more seconds give 02:40 and 160,000 ms on the seek bar.
        showCourse(25);
        waitUntil("the saved position", () -> "02:30".equals(text(R.id.tv_video_start)));
        advance(10);
        assertEquals("02:40", text(R.id.tv_video_start));
        assertEquals(160, seekBar().getProgress() / 1000);
    }

    @Test
    public void onMobileDataTheVideoWaitsForContinue() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        showCourse(0);
        // On a mobile network the player shows a continue button from the live module's resources
        // and holds at 00:00, even after the duration has loaded.
        waitUntil("the continue button", () -> playerView.findViewById(com.garvavan.edu.live.R.id.tv_continue) != null);
        waitUntil("the course duration", () -> "10:00".equals(text(R.id.tv_course_duration)));
        advance(5);
        assertEquals("00:00", text(R.id.tv_video_start));

        playerView.findViewById(com.garvavan.edu.live.R.id.tv_continue).performClick();
        advance(5);
        assertEquals("00:05", text(R.id.tv_video_start));
    }

    private void showCourse(int savedPercent) {
        // In the JSON, progress is the saved percentage; the rest supplies the course number, a
        // name and the hxAttributes object.
        CourseVideoBean bean = new Gson().fromJson("{\"courseNo\":\"C1000000001-1\",\"name\":\"What a share is\","
                + "\"progress\":" + savedPercent + ",\"hxAttributes\":{\"hasRight\":1,\"pelvadorActivityId\":50011,"
                + "\"pelvadorAuthKey\":\"key-50001\"}}", CourseVideoBean.class);
        // The video type is set on the parsed bean, not through the JSON; the tests wait for the
        // player after the bean reaches the view model.
        bean.mCourseVideoTypes = CourseVideoBean.CourseVideoTypes.CourseSubsetNormal;
        viewModel().setCourseVideoBean(bean);
    }

    private VideoViewModel viewModel() {
        return playerView.getPresenter().getViewModel();
    }

    private String text(int id) {
        return ((TextView) playerView.findViewById(id)).getText().toString();
    }

    private SeekBar seekBar() {
        return playerView.findViewById(R.id.seekbar);
    }

    private int icon(int id) {
        // Compares icons by the resource id the drawable was created from, as recorded by its
        // shadow.
        return shadowOf(((ImageView) playerView.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Lets the main looper's clock run for the seconds and half a second more, past the next tick. */
    private static void advance(int seconds) {
        // For example, advance(30) idles 30,500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L + 500));
    }
}
