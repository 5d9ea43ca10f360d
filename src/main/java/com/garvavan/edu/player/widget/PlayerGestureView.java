/*
 * Turns vertical drags on a player overlay into volume or brightness changes. A drag that starts
 * in the right half sets this Activity window's brightness, and one that starts in the left half
 * sets the music stream volume. onSizeChanged keeps the view size used for scaling, onTouchEvent
 * decides when a touch becomes a vertical drag, and onVerticalScroll sends the total drag distance
 * to setVolume or setBrightness. Volume and brightness are snapshotted when the drag is claimed,
 * and every move is applied relative to that snapshot.
 */
package com.garvavan.edu.player.widget;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 触摸手势处理View,触摸音量或亮度调整
 */

public class PlayerGestureView extends FrameLayout {
    private int downX;
    private int downY;
    private int lastX;
    private int lastY;
    private int touchSlop;
    private int width;
    private int height;
    private AudioManager audioManager;
    private int maxVolume;
    private int startVolume;

    private int maxBrightness;
    private int startBrightness;

    public PlayerGestureView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The scale's upper bound is the full range of the system brightness setting (0-255).
        maxBrightness = 255;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        width = w;
        height = h;
    }

    private boolean scrolling = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true below keeps this view receiving the rest of the gesture's move, up and
        // cancel events.
        super.onTouchEvent(event);
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                scrolling = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                int dx = x - downX;
                int dy = y - downY;
                // A drag is claimed only when the vertical distance from the down point passes
                // both the touch slop and the horizontal distance, so mostly horizontal gestures
                // change nothing. The snapshot is taken before the first adjustment.
                if (!scrolling) {
                    if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        scrolling = true;
                        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        startBrightness = getSystemBrightness();
                        onVerticalScroll(dy);
                    }
                } else {
                    // dy is the total offset from the down point, not the step since the last
                    // move, so each move recomputes the target from the snapshot.
                    onVerticalScroll(dy);
                }

            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrolling = false;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    public void onVerticalScroll(int dy) {
        // The side comes from the down point, so it stays fixed for the whole drag even if the
        // finger crosses the middle.
        if (downX > width / 2) {
            //右区域竖直滑动调整亮度
            setBrightness(dy);
        } else {
            //左侧竖直滑动调整音量
            setVolume(dy);
        }
    }

    public void setVolume(int dy) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, calcVolume(dy), AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
    }

    /**
     * 根据滑动的距离计算当前音量
     *
     * @param dy 滑动的距离
     * @return 目标音量
     */
    private int calcVolume(int dy) {
        // Upward drags have negative dy, hence the sign flip, and one full view height spans the
        // whole range. E.g. height 1000, maxVolume 15, start 5, dy -200: 0.2 × 15 = 3, giving 8,
        // which is then clamped to 0..maxVolume.
        int v = (int) (-1 * dy * 1.f / height * maxVolume) + startVolume;
        if (v < 0) {
            v = 0;
        } else if (v > maxVolume) {
            v = maxVolume;
        }
        return v;
    }

    private int getSystemBrightness() {
        // Returns 0 when the setting cannot be read, so the drag then starts from the darkest
        // value.
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * 根据滑动的距离计算当前亮度
     *
     * @param dy 滑动的距离
     * @return 目标亮度
     */
    private int calcBrightness(int dy) {
        // Same scaling as calcVolume on the 0-255 range: height 1000 and dy -500 give 127 after
        // truncation, and with a start of 100 the result is 227.
        int b = (int) (-1 * dy * 1.f / height * maxBrightness);
        Log.e("PlayerGestureView", "brightness:" + b + ",max:" + maxBrightness);
        b = b + startBrightness;
        if (b < 0) {
            b = 0;
        } else if (b > maxBrightness) {
            b = maxBrightness;
        }
        return b;
    }

    /**
     * 根据滑动的距离设置亮度
     *
     * @param dy 滑动的距离
     */
    private void setBrightness(int dy) {
        final int b = calcBrightness(dy);
        // The view's context must be an Activity. Only this window's brightness is overridden, not
        // the system setting; e.g. 227 becomes 227/255, about 0.89.
        Window window = ((Activity) getContext()).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (b == -1) {
            params.screenBrightness = b;
        } else {
            params.screenBrightness = b * 1.f / maxBrightness;
        }
        window.setAttributes(params);
    }
}
