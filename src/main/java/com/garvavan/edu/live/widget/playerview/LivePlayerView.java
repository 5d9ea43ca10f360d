package com.garvavan.edu.live.widget.playerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.garvavan.arch.layout.MvpRelativeLayout;
import com.garvavan.edu.live.entity.LiveViewModel;
import com.garvavan.edu.live.entity.PlayerViewModel;
import com.garvavan.edu.live.widget.controllers.LiveControllerView;
import com.garvavan.edu.live.widget.controllers.NetStateController;
import com.garvavan.edu.player.api.Player;
import com.garvavan.edu.player.widget.PlayerGestureView;

/**
 * Player of the live room, built like PlayBackPlayerView: the gesture layer at index 0, the live
 * player's view at index 1, the live controls above them and the mobile-data panel on top.
 * LivePlayerViewPresenter drives it through PlayerView; the controls reach the view models, the
 * full-screen switch and back through LiveModelProvider.
 */
public class LivePlayerView extends MvpRelativeLayout<PlayerView, LivePlayerViewPresenter> implements PlayerView, LiveModelProvider {

    private View videoView;
    private PlayerGestureView gestureView;
    private LiveControllerView controllerView;
    private NetStateController netStateController;
    private View netStateView;
    private int[] size;

    public LivePlayerView(Context context) {
        this(context, null);
    }

    public LivePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPanels(context);
    }

    private void initPanels(Context context) {
        gestureView = new PlayerGestureView(context);
        addView(gestureView, new ViewGroup.LayoutParams(-1, -1));
        controllerView = new LiveControllerView(this);
        addView(controllerView.createView(this));
        netStateController = new NetStateController(context, presenter);
        netStateView = netStateController.createView(this);
        netStateView.setVisibility(GONE);
        addView(netStateView);
        gestureView.setOnClickListener(v -> {
            if (controllerView.isShowing()) {
                controllerView.hide();
            } else {
                controllerView.show();
            }
        });
        // The size from the first layout is what leaving full screen restores.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                size = new int[]{getLayoutParams().width, getLayoutParams().height};
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected LivePlayerViewPresenter createPresenter() {
        return new LivePlayerViewPresenter(getContext());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        controllerView.bindModel();
        controllerView.show();
        netStateController.register();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        controllerView.cancelHide();
        netStateController.unregister();
    }

    @Override
    public void setPlayer(Player player) {
        if (videoView != null) {
            removeView(videoView);
        }
        videoView = player.createView(this);
        addView(videoView, 1, new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    public void showPlayer() {
        if (videoView != null) {
            videoView.setVisibility(VISIBLE);
        }
    }

    /**
     * Called once the stream plays: the mobile-data panel goes.
     */
    @Override
    public void showMobileWarning() {
        netStateView.setVisibility(GONE);
    }

    /**
     * Called when the stream waits on mobile data: the panel asks whether to go on.
     */
    @Override
    public void hideMobileWarning() {
        netStateView.setVisibility(VISIBLE);
    }

    @Override
    public void setFullScreen(boolean full) {
        if (full) {
            getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (size != null) {
            getLayoutParams().width = size[0];
            getLayoutParams().height = size[1];
        }
        requestLayout();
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
