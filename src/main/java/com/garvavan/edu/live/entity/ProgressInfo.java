/*
 * Pairs a current position with a maximum duration; both fields stay public and mutable.
 */
package com.garvavan.edu.live.entity;

import java.io.Serializable;

public class ProgressInfo implements Serializable{
    public int currentPos;
    public int maxDuration;

    public ProgressInfo(int currentPos, int maxDuration) {
        this.currentPos = currentPos;
        this.maxDuration = maxDuration;
    }
}
