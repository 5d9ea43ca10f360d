package com.garvavan.edu.live.widget.playerview;

import android.content.Context;
import android.util.AttributeSet;

import com.garvavan.edu.live.entity.LiveViewModel;
import com.garvavan.edu.live.entity.PlayerViewModel;
import com.garvavan.edu.live.widget.controllers.LiveControllerView;

/**
 * Player of the live room, a RoomPlayerView with the live controls.
 * LivePlayerViewPresenter drives it through PlayerView; the controls reach the view models, the
 * full-screen switch and back through LiveModelProvider.
 */
public class LivePlayerView extends RoomPlayerView<PlayerView, LivePlayerViewPresenter> implements PlayerView, LiveModelProvider {

    public LivePlayerView(Context context) {
        this(context, null);
    }

    public LivePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Controls createControls() {
        LiveControllerView controller = new LiveControllerView(this);
        return new Controls(controller.createView(this), controller::isShowing, controller::show,
                controller::hide, controller::bindModel, controller::cancelHide);
    }

    @Override
    protected LivePlayerViewPresenter createPresenter() {
        return new LivePlayerViewPresenter(getContext());
    }

    @Override
    public LiveViewModel getLiveViewModel() {
        return presenter.getLiveViewModel();
    }

    @Override
    public PlayerViewModel getPlayerViewModel() {
        return presenter.getPlayerViewModel();
    }

    /**
     * The full-screen button of the controls.
     */
    @Override
    public void setPlayInMobile(boolean state) {
        presenter.switchFullScreen(state);
    }

    /**
     * The back button of the controls, the same as the device's back.
     */
    @Override
    public void release() {
        presenter.onBackPressed();
    }

    public void onBackPressed() {
        presenter.onBackPressed();
    }
}
