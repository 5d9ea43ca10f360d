package com.garvavan.edu.live.widget.playerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.arch.layout.MvpRelativeLayout;
import com.garvavan.edu.live.widget.controllers.NetStateController;
import com.garvavan.edu.live.widget.controllers.PlayerControl;
import com.garvavan.edu.player.api.Player;
import com.garvavan.edu.player.widget.PlayerGestureView;

/**
 * Player of a room, built like VideoPlayerView: the gesture layer at index 0, the player's view at
 * index 1, the room's controls above them and the mobile-data panel on top. The subclasses give
 * the controls; the methods of PlayerView and PlayBackView are here.
 */
public abstract class RoomPlayerView<V extends MvpView, P extends BasePresenter<V> & PlayerControl> extends MvpRelativeLayout<V, P> {

    private Controls controls;
    private View videoView;
    private NetStateController netStateController;
    private View netStateView;
    private int[] size;

    public RoomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPanels(context);
    }

    private void initPanels(Context context) {
        PlayerGestureView gestureView = new PlayerGestureView(context);
        addView(gestureView, new ViewGroup.LayoutParams(-1, -1));
        controls = createControls();
        addView(controls.view);
        netStateController = new NetStateController(context, presenter);
        netStateView = netStateController.createView(this);
        netStateView.setVisibility(GONE);
        addView(netStateView);
        // A tap on the video shows the controls, or hides them when they are up.
        gestureView.setOnClickListener(v -> {
            if (controls.showing.isShowing()) {
                controls.hide.run();
            } else {
                controls.show.run();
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

    /**
     * Runs from the constructor, with the presenter made but before the subclass's field
     * initializers: makes the room's controller and returns it as Controls.
     */
    protected abstract Controls createControls();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The controls read the view models through the presenter, which has its view from here on.
        controls.bindModel.run();
        controls.show.run();
        netStateController.register();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        controls.cancelHide.run();
        netStateController.unregister();
    }

    public void setPlayer(Player player) {
        // One player view at a time: a new player replaces the old view.
        if (videoView != null) {
            removeView(videoView);
        }
        videoView = player.createView(this);
        addView(videoView, 1, new ViewGroup.LayoutParams(-1, -1));
    }

    public void showPlayer() {
        if (videoView != null) {
            videoView.setVisibility(VISIBLE);
        }
    }

    /**
     * The presenter calls this once the stream plays: the mobile-data panel goes.
     */
    public void showMobileWarning() {
        netStateView.setVisibility(GONE);
    }

    /**
     * The presenter calls this when it waits on mobile data: the video gives way to the panel
     * that asks whether to go on.
     */
    public void hideMobileWarning() {
        netStateView.setVisibility(VISIBLE);
    }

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

    protected interface Showing {
        boolean isShowing();
    }

    /**
     * A room's controller as this view uses it: the view it made and its methods, which
     * LiveControllerView and PlaybackControllerView share by name only.
     */
    protected static final class Controls {
        final View view;
        final Showing showing;
        final Runnable show;
        final Runnable hide;
        final Runnable bindModel;
        final Runnable cancelHide;

        Controls(View view, Showing showing, Runnable show, Runnable hide, Runnable bindModel, Runnable cancelHide) {
            this.view = view;
            this.showing = showing;
            this.show = show;
            this.hide = hide;
            this.bindModel = bindModel;
            this.cancelHide = cancelHide;
        }
    }
}
