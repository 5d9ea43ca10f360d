/*
 * Holds a player event code with an optional payload, plus the code constants; the one-argument
 * constructor leaves data null. The controllers here receive SCREEN_HIDE, the STATE_ codes and
 * FREE_ICON_SHOW as plain integers through the view model.
 */
package com.garvavan.edu.widge.video;

public class VideoPlayEvent {
    public int event;
    public Object data;
    //配置模式
    public static final int EXIT = -1;
    public static final int FREE_PLAY = 3;
    public static final int SCREEN_SHOW = 4;
    public static final int SCREEN_HIDE = 5;
    public static final int STATE_IDLE = 6;
    public static final int STATE_PREPARING = 7;
    public static final int STATE_BUFFERING = 8;
    public static final int STATE_READY = 9;
    public static final int FREE_ICON_SHOW = 10;
    public static final int STOP_PLAY = 11;
    public static final int STATE_STOP = 12;

    //显示方式
    public static final int ORIENTATION_HORIZON = 1;
    /**
     * These display codes differ from ScreenOrientation's values (1 and 2 versus 0 and 1), so the
     * two sets cannot be mixed.
     */
    public static final int ORIENTATION_VERTICAL = 2;

    public VideoPlayEvent(int event) {
        this(event, null);
    }

    public VideoPlayEvent(int event, Object data) {
        this.event = event;
        this.data = data;
    }
}
