/*
 * The control views talk to the player through this presenter contract. It extends PlayerControl,
 * exposes the shared view model and event bus, and receives fullscreen, back, free-play and seek
 * requests from the views.
 */
package com.garvavan.edu.widge.video;

import com.garvavan.arch.event.LifecycleEventBus;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.live.widget.controllers.PlayerControl;

public interface IVideoPresenter extends PlayerControl{

    VideoViewModel getViewModel();
    LifecycleEventBus getEvent();

    void switchFullScreen(boolean fullscreen);
    void onBackPress();

    void onFreePlay(CourseVideoBean courseVideoBean);

    void handleSeekProgressChanged(int seekProgress);
}
