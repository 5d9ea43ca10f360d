/*
 * Exposes the live and player view models, a setter for the play-on-mobile-network flag, and a
 * release hook.
 */
package com.garvavan.edu.live.widget.playerview;

import com.garvavan.edu.live.entity.LiveViewModel;
import com.garvavan.edu.live.entity.PlayerViewModel;

public interface LiveModelProvider {

    LiveViewModel getLiveViewModel();

    PlayerViewModel getPlayerViewModel();

    void setPlayInMobile(boolean state);

    void release();
}
