/*
 * Polls a Player once a second on the thread whose Looper this handler uses, and reports position
 * and duration to a ProgressListener. start reads the duration, reports once and schedules the
 * first tick. Each tick reports only while the player is playing and schedules the next only while
 * the position is short of the duration, so the loop stops by itself at the end or when playback
 * halts, and it must be restarted with start or resume. pause clears pending ticks, and after
 * release, ticks, pause, resume and seekTo do nothing.
 */
package com.garvavan.edu.player.widget;

import android.os.Handler;
import android.os.Message;

import com.garvavan.edu.player.api.Player;

/**
 * 播放进度读取帮助类
 */

public class ProgressTicker extends Handler {
    /**
     * 进度接口
     */
    public interface ProgressListener {
        /**
         * 进度
         *
         * @param position 当前进度
         * @param duration 总时长
         */
        void onProgress(int position, int duration);
    }

    /**
     * 当前进度
     */
    private long position = 0;
    /**
     * 总时长
     */
    private long duration;
    /**
     * 播放器
     */
    private Player player;
    /**
     * 暂停状态
     */
    private boolean paused;
    /**
     * 销毁状态
     */
    private boolean released;

    private ProgressListener listener;

    public ProgressTicker(Player player) {
        this.player = player;
    }

    /**
     * 循环发送延时消息不停的获取进度
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (paused || released) {
            return;
        }
        if (player.isPlaying()) {
            position = player.getCurrentPosition();
            if (null != listener) {
                listener.onProgress((int) position, (int) duration);
            }
            if (position < duration) {
                // Position and duration are narrowed to int for the listener. A position at or
                // past the duration ends the loop.
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    /**
     * 开始读取播放进度
     */
    public void start() {
        paused = false;
        duration = player.getDuration();
        if (null != listener) {
            listener.onProgress((int) position, (int) duration);
        }
        // Clearing pending messages first keeps repeated start or resume calls from running
        // several tick loops at once.
        removeCallbacksAndMessages(null);
        sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 停止读取播放进度
     */
    public void pause() {
        if (!released) {
            paused = true;
            removeCallbacksAndMessages(null);
        }
    }

    /**
     * 继续读取播放进度
     */
    public void resume() {
        if (!released) {
            paused = false;
            start();
        }
    }

    /**
     * 跳转到指定进度，未播放时先开始播放
     */
    public void seekTo(int position) {
        if (!released) {
            // Stored so the next start or resume reports this value before the first tick reads
            // the player.
            this.position = position;
            if (!player.isPlaying()) {
                player.play();
            }
            player.seekTo(this.position);
        }
    }

    /**
     * 设置播放进度读取接口
     */
    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Player内部资源全部释放后调用
     */
    public void release() {
        released = true;
        removeCallbacksAndMessages(null);
    }
}
