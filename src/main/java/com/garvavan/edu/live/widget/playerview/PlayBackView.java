/*
 * View contract that the playback presenter drives: it receives the Player, shows it, toggles the
 * mobile-network warning and switches full screen.
 */
package com.garvavan.edu.live.widget.playerview;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.player.api.Player;

public interface PlayBackView extends MvpView {

    void showPlayer();

    void setPlayer(Player player);

    void showMobileWarning();

    void hideMobileWarning();

    void setFullScreen(boolean full);

}
