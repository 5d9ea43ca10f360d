/*
 * Builds the video player screen as stacked layers and forwards user actions to its presenter. The
 * constructor adds a full-size gesture layer, then a control layer and a control background layer,
 * and creates a network-state view that is only added when first needed. The presenter later
 * inserts the player's video view above the gesture layer and below the controls. The view records
 * its own layout size once, after the first layout pass, so it can return to that size when full
 * screen ends. The control controllers are attached and the network controller registered only
 * while the view is attached to a window.
 */
package com.garvavan.edu.widge.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.garvavan.arch.layout.MvpRelativeLayout;
import com.garvavan.edu.live.widget.controllers.NetStateController;
import com.garvavan.edu.player.api.Player;
import com.garvavan.edu.player.widget.PlayerGestureView;

public class VideoPlayerView extends MvpRelativeLayout<IViedoPlayerView, VideoPlayerViewPresenter> implements IViedoPlayerView {

    /**
     * Replaced on each attachPlayerView call, and always sits at child index 1.
     */
    private View mVideoView;//播放View
    private View mVideoCtrlView;//播放的控制层
    private View mVideoCtrlBgView; // 控制控制层view
    private PlayerGestureView mGestureView;//手势层
    private VideoCtrlViewController mVideoCtrlViewController;
    private VideoCtrlBgController mVideoCtrlBgController;
    private NetStateController netStateViewController;
    private View netStateView;
    /**
     * Width and height from the first layout pass, restored by setFullScreen(false).
     */
    private int[] size;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPanels(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the detach and unregister calls in onDetachedFromWindow, so the controllers
        // are active only while this view is in a window.
        mVideoCtrlViewController.attach();
        mVideoCtrlBgController.attach();
        netStateViewController.register();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mVideoCtrlViewController.detach();
        mVideoCtrlBgController.detach();
        netStateViewController.unregister();
    }

    private void initPanels(Context context) {
        mGestureView = new PlayerGestureView(context);
        // Added first, so it is at index 0 and is drawn below every later child.
        addView(mGestureView, new ViewGroup.LayoutParams(-1, -1));
        mVideoCtrlViewController = new VideoCtrlViewController(presenter);
        mVideoCtrlBgController = new VideoCtrlBgController(presenter);
        netStateViewController = new NetStateController(context, presenter);
        // Children end up ordered as gesture layer, control layer, then control background layer,
        // with the video view later inserted at index 1.
        mVideoCtrlView = mVideoCtrlViewController.createView(this);
        mVideoCtrlBgView = mVideoCtrlBgController.createView(this);
        addView(mVideoCtrlView);
        addView(mVideoCtrlBgView);
        // The control layer starts hidden and appears only when the gesture layer is tapped or
        // attachControlView(true) is called.
        mVideoCtrlViewController.hide();
        // The view is created now but is added to the layout only on the first showNetChangeView
        // call.
        netStateView = netStateViewController.createView(this);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself after the first call, so later layout changes such
                // as going full screen do not overwrite the saved size.
                size = new int[]{getLayoutParams().width, getLayoutParams().height};
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        mGestureView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the gesture layer toggles the control layer. When the gesture layer is
                // GONE, taps cannot toggle it.
                if (mVideoCtrlViewController.isShow()) {
                    mVideoCtrlViewController.hide();
                } else {
                    mVideoCtrlViewController.show();
                }
            }
        });

    }

    @Override
    protected VideoPlayerViewPresenter createPresenter() {
        return new VideoPlayerViewPresenter(getContext());
    }

    @Override
    public void setFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            // The layout params are changed in place, so this view fills its parent.
            getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // Restores the width and height saved by the one-time global layout listener.
            getLayoutParams().width = size[0];
            getLayoutParams().height = size[1];
        }
    }

    @Override
    public void attachPlayerView(Player player) {
        if (mVideoView != null) {
            //已有视频，先移除之前的
            removeView(mVideoView);
        }
        // The player creates its own view with this layout as the parent, and it is inserted at
        // index 1 at full size.
        mVideoView = player.createView(this);
        //添加视频
        addView(mVideoView, 1, new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    public void attachControlView(boolean isHxLookBack) {
        //显示或隐藏控制层和手势层
        if (isHxLookBack) {
            // The presenter passes true when the course bean's hasRight equals 1. False also hides
            // the gesture layer, so taps cannot bring the controls back.
            mVideoCtrlViewController.show();
            mGestureView.setVisibility(View.VISIBLE);
        } else {
            mVideoCtrlViewController.hide();
            mGestureView.setVisibility(View.GONE);
        }
    }

    public void onBackPress() {
        // Leaves full screen when the orientation is horizontal, and otherwise posts an EXIT
        // event.
        presenter.onBackPress();
    }

    @Override
    public void showNetChangeView() {
        // The view is added to the layout on the first call. Later calls only make it visible
        // again.
        if (netStateView.getParent() == null) {
            addView(netStateView);
        } else {
            netStateView.setVisibility(VISIBLE);
        }
    }
}
