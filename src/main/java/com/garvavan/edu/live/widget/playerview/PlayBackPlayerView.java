/*
 * Gives RoomPlayerView the playback room's controls and presenter: createControls wraps a
 * PlaybackControllerView as Controls, and handleBackPressed passes back to the presenter.
 */
package com.garvavan.edu.live.widget.playerview;

import android.content.Context;
import android.util.AttributeSet;

import com.garvavan.edu.live.widget.controllers.PlaybackControllerView;

/**
 * Player of the playback room, a RoomPlayerView with the playback controls.
 * PlayBackPlayerViewPresenter drives it through PlayBackView.
 */
public class PlayBackPlayerView extends RoomPlayerView<PlayBackView, PlayBackPlayerViewPresenter> implements PlayBackView {

    public PlayBackPlayerView(Context context) {
        this(context, null);
    }

    public PlayBackPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Controls createControls() {
        // Runs from RoomPlayerView's constructor, before any field initializer of this class could
        // run, so the controller takes the presenter itself.
        PlaybackControllerView controller = new PlaybackControllerView(presenter);
        // The method references bind this controller, so RoomPlayerView can show and hide it
        // without knowing its type.
        return new Controls(controller.createView(this), controller::isShowing, controller::show,
                controller::hide, controller::bindModel, controller::cancelHide);
    }

    @Override
    protected PlayBackPlayerViewPresenter createPresenter() {
        return new PlayBackPlayerViewPresenter(getContext());
    }

    /**
     * The host's back key; the presenter decides the outcome.
     */
    public void handleBackPressed() {
        presenter.onBackPressed();
    }
}
