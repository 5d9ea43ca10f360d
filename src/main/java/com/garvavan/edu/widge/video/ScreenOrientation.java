/*
 * Int orientation codes, 0 vertical and 1 horizontal, read by UIHelper and the control bar.
 */
package com.garvavan.edu.widge.video;

public class ScreenOrientation {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
}
