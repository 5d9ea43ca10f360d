/*
 * Chooses a Player from PlayerConfig.type: 0 builds a PelvadorLivePlayer, and any other value,
 * such as 1 or -1, builds a PelvadorPlaybackPlayer; extra is not consulted.
 */
package com.garvavan.edu.player;

import android.content.Context;

import com.garvavan.edu.player.api.Player;
import com.garvavan.edu.player.pelvador.PelvadorLivePlayer;
import com.garvavan.edu.player.pelvador.PelvadorPlaybackPlayer;

public class PlayerFactory {
    public static Player create(Context context, PlayerConfig playerConfig) {
        Player player = null;
        if (playerConfig.type == 0) {
            player = new PelvadorLivePlayer(context);
        } else {
            player = new PelvadorPlaybackPlayer(context);
        }
        return player;
    }
}
