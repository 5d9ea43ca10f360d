package com.garvavan.edu.live.widget.playerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.garvavan.arch.layout.MvpRelativeLayout;
import com.garvavan.edu.live.widget.controllers.NetStateController;
import com.garvavan.edu.live.widget.controllers.PlaybackControllerView;
import com.garvavan.edu.player.api.Player;
import com.garvavan.edu.player.widget.PlayerGestureView;

/**
 * Player of the playback room, built like VideoPlayerView: the gesture layer at index 0, the
 * player's view at index 1, the playback controls above them and the mobile-data panel on top.
 * PlayBackPlayerViewPresenter drives it through PlayBackView.
 */
public class PlayBackPlayerView extends MvpRelativeLayout<PlayBackView, PlayBackPlayerViewPresenter> implements PlayBackView {

    private View videoView;
    private PlayerGestureView gestureView;
    private PlaybackControllerView controllerView;
    private NetStateController netStateController;
    private View netStateView;
    private int[] size;

    public PlayBackPlayerView(Context context) {
        this(context, null);
    }

    public PlayBackPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPanels(context);
    }

    private void initPanels(Context context) {
        gestureView = new PlayerGestureView(context);
        addView(gestureView, new ViewGroup.LayoutParams(-1, -1));
        controllerView = new PlaybackControllerView(presenter);
        addView(controllerView.createView(this));
        netStateController = new NetStateController(context, presenter);
        netStateView = netStateController.createView(this);
        netStateView.setVisibility(GONE);
        addView(netStateView);
        // A tap on the video shows the controls, or hides them when they are up.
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
    protected PlayBackPlayerViewPresenter createPresenter() {
        return new PlayBackPlayerViewPresenter(getContext());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The controls read the view models through the presenter, which has its view from here on.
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
        // One player view at a time: a new player replaces the old view.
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
     * The presenter calls this once playback is under way (state 4): the mobile-data panel goes.
     */
    @Override
    public void showMobileWarning() {
        netStateView.setVisibility(GONE);
    }

    /**
     * The presenter calls this when it pauses for mobile data: the video gives way to the panel
     * that asks whether to go on.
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

    public void handleBackPressed() {
        presenter.onBackPressed();
    }
}
