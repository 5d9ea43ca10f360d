/*
 * Event code with an optional untyped payload; the one-argument constructor leaves payload null.
 */
package com.garvavan.edu.live.entity;

public class RoomEvent {
    public int code;
    public Object payload;

    public RoomEvent(int code) {
        this(code, null);
    }

    public RoomEvent(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
