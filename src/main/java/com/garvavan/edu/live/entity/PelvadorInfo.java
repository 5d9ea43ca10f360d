/*
 * Serializable record of a video's pelvador activity, playback and auth-key identifiers, with
 * counts, a play URL and a name; only the activity id, playback id and auth key have getters.
 */
package com.garvavan.edu.live.entity;

import java.io.Serializable;

public class PelvadorInfo implements Serializable {
    public String getPelvadorAuthKey() {
        return pelvadorAuthKey;
    }

    public String getPelvadorActivityId() {
        return pelvadorActivityId;
    }

    public String getPelvadorPlayBackId() {
        return pelvadorPlayBackId;
    }

    private int videoId;
    private String pelvadorActivityId;
    private String pelvadorEmail;
    private String pelvadorPlayBackId;
    private String pelvadorAuthKey;
    private int classSource;
    private int visitNum;
    private String playUrl1;
    private String name;
}
