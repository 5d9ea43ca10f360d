/*
 * View side of the player's MVP pair: it attaches a player, attaches controls for a fullscreen
 * flag, shows a network-change view and sets fullscreen.
 */
package com.garvavan.edu.widge.video;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.player.api.Player;

public interface IViedoPlayerView extends MvpView {

    void attachPlayerView(Player api);

    void attachControlView(boolean fullScreen);

    void showNetChangeView();

    void setFullScreen(boolean isfullScreen);
}
