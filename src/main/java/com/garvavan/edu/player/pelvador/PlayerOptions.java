/*
 * Options for the SDK players: roomId and accountId go to initWatch, token is used only by
 * playback, and bufferDelay goes to the live builder. equals compares only accountId, token and
 * roomId, so the title and timing fields do not affect equality.
 */
package com.garvavan.edu.player.pelvador;

public class PlayerOptions {
    public String title = "";
    public String subtitle = "";
    public int definition = 1;
    public int pollIntervalMs = 500;
    public int pollCount = 20;
    public String roomId = "";
    public String token = "";
    public String accountId = "";
    public int bufferDelay = 6;

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PlayerOptions ?
                PlayerOptions.this.accountId.equals(((PlayerOptions) obj).accountId) &&
                        PlayerOptions.this.token.equals(((PlayerOptions) obj).token) &&
                        PlayerOptions.this.roomId.equals(((PlayerOptions) obj).roomId)
                : false;
    }
}
