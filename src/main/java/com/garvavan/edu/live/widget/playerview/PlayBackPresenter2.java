/*
 * Presenter contract for playback, adding seeking, resume and pause, back handling, full-screen
 * switching and view-model access to the PlayerControl operations.
 */
package com.garvavan.edu.live.widget.playerview;

import com.garvavan.edu.live.entity.LiveViewModel;
import com.garvavan.edu.live.entity.PlayerViewModel;
import com.garvavan.edu.live.widget.controllers.PlayerControl;

public interface PlayBackPresenter2 extends PlayerControl {

    void seekTo(int msec);

    void resumePlayback();

    void pausePlayback();

    void onBackPressed();

    void setFullScreen(boolean state);

    PlayerViewModel getPlayerViewModel();

    LiveViewModel getLiveViewModel();
}
