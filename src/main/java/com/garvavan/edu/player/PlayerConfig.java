/*
 * In PlayerFactory, type 0 selects the live player and any other value selects playback.
 */
package com.garvavan.edu.player;

public class PlayerConfig {
    public int type;
    public int extra;
}
