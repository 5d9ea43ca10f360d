/*
 * Wraps the SDK's WatchPlayback object as a Player for recorded video. getWatchPlayback builds
 * that object on first use from the container made in createView and a listener-only
 * WatchCallbackAdapter, and the control and query methods all go through it. Whichever of those
 * calls comes first therefore fixes the container and listener. prepare passes room, account and
 * token from the options to the SDK and reports through PlayerCallback.
 */
package com.garvavan.edu.player.pelvador;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.edu.player.api.Definition;
import com.garvavan.edu.player.api.Player;
import com.garvavan.edu.player.api.PlayerCallback;
import com.garvavan.edu.player.api.PlayerEventListener;
import com.garvavan.edu.player.api.ValueHolder;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchPlayback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.widget.ContainerLayout;

public class PelvadorPlaybackPlayer implements Player {
    private WatchPlayback playback;
    private PlayerCallback callback;
    private Context context;
    private ContainerLayout containerLayout;
    private PlayerEventListener eventListener;
    private ValueHolder<PlayerOptions> optionsHolder;
    private static String TAG = "video";

    public PelvadorPlaybackPlayer(Context context) {
        this.context = context.getApplicationContext();
        PelvadorSdkHelper.init(context);
    }

    @Override
    public Player prepare() {
        Player result = this;
        // Without READ_PHONE_STATE the call returns without contacting the SDK or firing any
        // callback.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String uniqueID = tm.getDeviceId();
            String deviceName = Build.BRAND + "手机用户";
            PlayerOptions options = optionsHolder.getValue();
            // Unlike the live player, this passes the token, and success only signals onPrepared;
            // no quality list is reported.
            PelvadorSDK.initWatch(options.roomId, uniqueID,
                    deviceName, options.accountId, options.token, getWatchPlayback(), 4, new RequestCallback() {
                        @Override
                        public void onSuccess() {
                            if (callback != null) {
                                callback.onPrepared();
                            }
                        }

                        @Override
                        public void onError(int i, String s) {
                            if (callback != null) {
                                callback.onError(i, s);
                            }
                        }
                    });
            result = this;
        }
        return result;
    }

    /**
     * The adapter gets no player reference, so its onStateChanged forwards nothing here; only
     * onError and onPelvadorPlayerStatue states 1 to 5 reach the listener.
     */
    public WatchPlayback getWatchPlayback() {
        if (playback == null) {
            playback = new WatchPlayback.Builder()
                    .context(context)
                    .containerLayout(containerLayout)
                    .callback(new WatchCallbackAdapter(eventListener)).build();
        }
        return playback;
    }

    @Override
    public View createView(ViewGroup parent) {
        if (containerLayout == null) {
            containerLayout = new ContainerLayout(parent.getContext());
        }
        return containerLayout;
    }

    @Override
    public Player setOptions(ValueHolder optionsHolder) {
        this.optionsHolder = optionsHolder;
        return this;
    }

    @Override
    public void setRate(Definition definition) {
    }

    @Override
    public boolean isPlaying() {
        // Each of these calls may build the WatchPlayback, so calling them before createView and
        // setEventListener builds it without a container or listener.
        return getWatchPlayback().isPlaying();
    }

    @Override
    public long getDuration() {
        return getWatchPlayback().getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return getWatchPlayback().getCurrentPosition();
    }

    @Override
    public void play() {
        // Starts only once the SDK reports the playback available; otherwise the call is ignored.
        if (getWatchPlayback().isAvaliable()) {
            getWatchPlayback().start();
        }
    }

    @Override
    public void resume() {
        // resume and pause map to the SDK's onResume and onPause, which are separate from its
        // start and stop.
        getWatchPlayback().onResume();
    }

    @Override
    public void pause() {
        Log.e(TAG,"pause");
        getWatchPlayback().onPause();
    }

    @Override
    public void stop() {
        getWatchPlayback().stop();
    }

    @Override
    public void release() {
        getWatchPlayback().destory();
    }

    @Override
    public void seekTo(long progress) {
        // A seek on non-playing video first calls play, which itself starts only when available,
        // and then seeks to progress.
        if (!getWatchPlayback().isPlaying()) {
            play();
        }
        getWatchPlayback().seekTo(progress);
    }

    @Override
    public Player setCallback(PlayerCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public Player setEventListener(PlayerEventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    @Override
    public boolean isAvailable() {
        // Reads the field directly, so this check never builds a WatchPlayback.
        return playback != null && playback.isAvaliable();
    }

    @Override
    public ValueHolder getOptions() {
        return optionsHolder;
    }
}
