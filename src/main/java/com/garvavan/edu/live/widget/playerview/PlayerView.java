/*
 * Declares the same view operations as PlayBackView, as a separate MvpView contract.
 */
package com.garvavan.edu.live.widget.playerview;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.player.api.Player;

public interface PlayerView extends MvpView {

    void showPlayer();

    void setPlayer(Player player);

    void showMobileWarning();

    void hideMobileWarning();

    void setFullScreen(boolean full);

}
