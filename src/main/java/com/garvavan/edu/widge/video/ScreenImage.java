/*
 * Two int flags for a hidden or shown screen, 0 and 1.
 */
package com.garvavan.edu.widge.video;

public class ScreenImage {
    public static final int SCREEN_HIDE = 0;
    public static final int SCREEN_SHOW = 1;
}
