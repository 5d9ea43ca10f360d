/*
 * Shows a countdown as hh:mm:ss in three number views separated by colons, and steps it once a
 * second through a Handler. start turns milliseconds into whole seconds, draws the starting value
 * and queues the first tick; every tick decrements secDuration, redraws, and queues the next while
 * time remains. When a tick reaches zero it posts an event on the default EventBus. pause and
 * resume drop or queue pending ticks without touching secDuration, while clear also zeroes it. The
 * handler holds the view weakly, and ticks run on the Looper of the thread that built the view.
 */
package com.garvavan.edu.widge;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvavan.arch.event.Event;
import com.garvavan.edu.R;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class CountDownView extends LinearLayout {

    /**
     * Remaining whole seconds; zero means cleared or finished, and tick clamps it so it never goes
     * negative.
     */
    private long secDuration;
    /**
     * Index 0 is hours, 1 is minutes and 2 is seconds, matching the setValue calls in update.
     */
    private TextView[] tvTimeArr;
    private CountDownHandler countDownHandler;

    public CountDownView(Context context) {
        super(context);
        init(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /***********************************************************************************************************
     *
     *
     * 初始化数据
     *
     *
     ***********************************************************************************************************/

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        initContent(context);
        // The Handler binds to the Looper of the thread running this constructor, so every tick
        // and redraw happens on that thread.
        countDownHandler = new CountDownHandler(CountDownView.this);
    }

    /***********************************************************************************************************
     *
     *
     * 初始化数据
     *
     *
     ***********************************************************************************************************/

    private void initContent(Context context) {
        // Builds the children in the order number, ":", number, ":", number; only the number views
        // are kept for updates.
        tvTimeArr = new TextView[3];
        for (int i = 0; i < tvTimeArr.length; i++) {
            TextView tvTime = createTvTime(context);
            addView(tvTime);
            tvTimeArr[i] = tvTime;
            if (i != tvTimeArr.length - 1) {
                addView(createSymbol(context));
            }
        }
    }


    private TextView createSymbol(Context context) {
        TextView tvSymbol = new TextView(context);
        tvSymbol.setText(":");
        tvSymbol.setTextSize(24);
        tvSymbol.setTextColor(Color.WHITE);
        return tvSymbol;
    }

    private TextView createTvTime(Context context) {
        // attachToRoot is false so the inflated TextView itself is returned, taking layout params
        // from this parent, and the caller adds it.
        return (TextView) LayoutInflater.from(context).inflate(R.layout.layout_count_down_txt, CountDownView.this, false);
    }

    /***********************************************************************************************************
     *
     *
     * 接口
     *
     *
     ***********************************************************************************************************/


    /**
     * 启动
     *
     * @param duration 倒计时 毫秒数
     */
    public void start(long duration) {
        // A zero or negative duration is ignored and any running countdown continues.
        if (duration > 0) {
            if (secDuration != 0) {
                clear();
            }
            // Integer division drops partial seconds, so 90500 ms becomes 90 s and shows 00:01:30.
            secDuration = duration / 1000;
            // Draws the starting value now, since the first tick only arrives a second later.
            update();
            resume();
        }
    }

    /**
     * 恢复倒计时
     */
    public void resume() {
        // Schedules one tick a second from now unless one is already pending. Each tick schedules
        // the next while time remains.
        if (!countDownHandler.hasMessages(0)) {
            countDownHandler.start();
        }
    }

    /**
     * 暂停倒计时
     */
    public void pause() {
        // Only removes queued ticks; secDuration is kept so resume continues from the same value.
        countDownHandler.stop();
    }

    /**
     * 清除倒计时
     */
    public void clear() {
        countDownHandler.stop();
        secDuration = 0l;
        update();
    }

    /***********************************************************************************************************
     *
     *
     * 内部逻辑
     *
     *
     ***********************************************************************************************************/


    private long tick() {
        // Pre-decrements, then clamps at zero, so the last tick and any tick after it return 0.
        if (--secDuration < 0l) {
            secDuration = 0l;
        }
        update();
        return secDuration;
    }


    private void update() {
        //hh
        int hour;
        //mm
        int min;
        //ss
        int sec;

        // For 3725 s: hour 1, min (3725-3600)/60 = 2, sec 3725-3600-120 = 5, shown 01:02:05; hours
        // are not wrapped at 24.
        hour = (int) (secDuration / 3600);
        min = (int) ((secDuration - hour * 3600) / 60);
        sec = (int) (secDuration - hour * 3600 - min * 60);
        setValue(hour, 0);
        setValue(min, 1);
        setValue(sec, 2);
    }

    private void setValue(int value, int index) {
        String strValue;
        // Pads single digits with a leading zero; values of 100 or more show all their digits.
        strValue = value >= 10 ? (value + "") : ("0" + value);
        tvTimeArr[index].setText(strValue);
    }

    /***********************************************************************************************************
     *
     *
     * 内部类
     *
     *
     ***********************************************************************************************************/


    private static class CountDownHandler extends Handler {

        /**
         * A weak reference lets a queued message outlive the view without keeping it in memory.
         */
        private WeakReference<CountDownView> viewRef;

        public CountDownHandler(CountDownView countDownView) {
            viewRef = new WeakReference<>(countDownView);
        }

        @Override
        public void
        handleMessage(Message msg) {
            super.handleMessage(msg);

            CountDownView countDownView = viewRef.get();
            if (null == countDownView) {
                // The view has been collected, so any queued messages are removed.
                cancel();
            } else {
                long timeMs = countDownView.tick();
                // Only a positive remainder reschedules, so the chain stops and the event is
                // posted once per tick that lands on zero.
                if (timeMs > 0L) {
                    scheduleTick();
                } else if (timeMs == 0L) {
                    EventBus.getDefault().post(new Event.EventCode(Event.MIN_COUNT));
                }
            }
        }


        private void scheduleTick() {
            // Message code 0 is the one resume checks with hasMessages(0) to avoid queuing a
            // second chain.
            sendEmptyMessageDelayed(0, 1000);
        }

        public void start() {
            scheduleTick();
        }

        public void stop() {
            // A null token removes every queued callback and message on this handler.
            removeCallbacksAndMessages(null);
        }

        public void cancel() {
            stop();
        }
    }
}
