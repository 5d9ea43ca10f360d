/*
 * Wraps the SDK's WatchLive object as a Player for live streams. getWatchLive builds the WatchLive
 * lazily from the container made in createView, the options' buffer delay, and an adapter holding
 * the callback and listener set so far, so createView, setOptions, setCallback and
 * setEventListener should come first. prepare registers the room with the SDK and reports quality
 * levels and readiness through PlayerCallback. release tears everything down, so options must be
 * set again afterwards.
 */
package com.garvavan.edu.player.pelvador;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.edu.player.api.Definition;
import com.garvavan.edu.player.api.Player;
import com.garvavan.edu.player.api.PlayerCallback;
import com.garvavan.edu.player.api.PlayerEventListener;
import com.garvavan.edu.player.api.ValueHolder;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchLive;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.widget.ContainerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PelvadorLivePlayer implements Player {
    private WatchCallbackAdapter eventCallback;
    private WatchLive watchLive;
    private PlayerCallback callback;
    private PlayerEventListener eventListener;
    private Context context;
    /**
     * WatchCallbackAdapter sets this on SDK state 20251 and clears it on 20256; stop and release
     * also reset it, and it gates stop, pause and setRate.
     */
    public boolean playing = false;
    private ValueHolder<PlayerOptions> optionsHolder;
    private static boolean initialized = false;

    public PelvadorLivePlayer(Context context) {
        this.context = context.getApplicationContext();
        PelvadorSdkHelper.init(this.context);
    }

    /**
     * Reuses one WatchLive until release. The adapter captures callback and listener at this
     * moment, so later setCallback or setEventListener calls do not reach SDK events, though
     * prepare's own callbacks read the current callback field.
     */
    public WatchLive getWatchLive() {
        if (watchLive == null) {
            eventCallback = new WatchCallbackAdapter(this, callback, eventListener);
            watchLive = new WatchLive.Builder()
                    .context(context)
                    .containerLayout(containerLayout)
                    .bufferDelay(optionsHolder.getValue().bufferDelay)
                    .callback(eventCallback).connectTimeoutMils(5000)
                    .build();
        }
        return watchLive;
    }

    private ContainerLayout containerLayout;

    @Override
    public Player prepare() {
        // Without READ_PHONE_STATE nothing is sent to the SDK and no callback fires; the telephony
        // device ID is passed as the viewer's unique ID.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String uniqueID = tm.getDeviceId();
            String deviceName = Build.BRAND + "手机用户";
            PelvadorSDK.initWatch(optionsHolder.getValue().roomId, uniqueID,
                    deviceName, optionsHolder.getValue().accountId, getWatchLive(), 1, new RequestCallback() {
                        @Override
                        public void onSuccess() {
                            // Keys "HD" and "SD" with value 1 mark available levels; for example,
                            // {HD=1, SD=0} gives [RATE_SAME, RATE_HD], and {SD=1} gives
                            // [RATE_SAME, RATE_STD].
                            HashMap<String, Integer> definationMap = getWatchLive().getDefinitionAvailable();
                            if (definationMap != null) {
                                Integer hd = definationMap.get("HD");
                                Integer sd = definationMap.get("SD");
                                List<Definition> rates = new ArrayList<>();
                                if (hd != null && hd == 1) {
                                    rates.add(Definition.RATE_HD);
                                }
                                if (sd != null && sd == 1) {
                                    rates.add(Definition.RATE_STD);
                                }
                                // RATE_SAME is added only when another level exists, so a map with
                                // neither HD nor SD yields an empty list.
                                if (rates.size() > 0) {
                                    rates.add(0, Definition.RATE_SAME);
                                }
                                if (callback != null) {
                                    // The current level is converted from the SDK code by
                                    // DefinitionMapper.toRate; for example, code 2 reports
                                    // RATE_HD.
                                    callback.onRatesLoaded(rates, DefinitionMapper.toRate(getWatchLive().getDefinition()));
                                }
                            }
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
        }
        return this;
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
        if (watchLive != null) {
            int definitionCode = DefinitionMapper.toDefinitionCode(definition);
            if (getWatchLive().getDefinition() != definitionCode) {
                if (playing) {
                    stop();
                }
                getWatchLive().setDefinition(definitionCode);
            }
        }
    }

    @Override
    public void seekTo(long progress) {

    }

    @Override
    public boolean isPlaying() {
        // Checks the field first so a status query never builds a WatchLive as a side effect;
        // play, resume, pause and setRate use the same guard.
        return watchLive != null ? getWatchLive().isPlaying() : false;
    }

    /**
     * Live streams report no duration or position: both getters return 0, and seekTo does nothing.
     */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public void play() {
        if (watchLive != null) {
            getWatchLive().start();
        }
    }

    @Override
    public void resume() {
        if (watchLive != null) {
            // An unavailable WatchLive is prepared again instead of started, which reissues
            // initWatch.
            if (getWatchLive().isAvaliable()) {
                play();
            } else {
                prepare();
            }
        }
    }

    @Override
    public void pause() {
        // Live playback has no pause here, so pausing stops the stream.
        if (watchLive != null) {
            stop();
        }
    }

    @Override
    public void stop() {
        if (watchLive != null && playing) {
            getWatchLive().stop();
            playing = false;
        }
    }

    @Override
    public void release() {
        // Clearing first stops the adapter from forwarding events to the listener while the
        // WatchLive is destroyed.
        if (eventCallback != null) {
            eventCallback.clear();
        }
        if (watchLive != null) {
            getWatchLive().destory();
            watchLive = null;
            playing = false;
            // With the options dropped, setOptions must run again before the next prepare or
            // getWatchLive.
            optionsHolder = null;
        }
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
        // Reads the field directly, so this is false until getWatchLive has built the player.
        return watchLive != null && watchLive.isAvaliable();
    }

    @Override
    public ValueHolder getOptions() {
        return optionsHolder;
    }
}
