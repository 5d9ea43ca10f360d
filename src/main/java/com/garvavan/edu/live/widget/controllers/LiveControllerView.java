/*
 * Overlay controls for a live stream. createView inflates the layout and wires the fullscreen,
 * back and definition buttons to the LiveModelProvider. bindModel then observes video data, play
 * status, play action and rate info and writes them into those views, so it must run after
 * createView. show displays the overlay and schedules a hide after 3 seconds. hide acts only once
 * the player model reports it is playable, so the controls stay up before playback starts.
 */
package com.garvavan.edu.live.widget.controllers;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.live.R;
import com.garvavan.edu.live.entity.PlayerViewModel;
import com.garvavan.edu.live.entity.RateInfo;
import com.garvavan.edu.live.ui.DefinationSwitchDialogFragment;
import com.garvavan.edu.live.widget.playerview.LiveModelProvider;
import com.garvavan.image.ImageLoader;

public class LiveControllerView {
    private TextView titleView;
    private LinearLayout liveLayout;
    private SimpleDraweeView liveCover;
    private TextView livingText;
    private TextView liveEndText;
    private TextView definitionButton;
    private ImageView fullscreenButton, backButton;
    private LiveModelProvider playerView;

    public LiveControllerView(LiveModelProvider playerView) {
        this.playerView = playerView;
    }

    private View rootView;

    public View createView(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.live_controller, container, false);
        this.rootView = view;
        fullscreenButton = view.findViewById(R.id.iv_fullscreen);
        // The button's selected state follows the play action (see bindModel). A click passes the
        // opposite of that state to setPlayInMobile.
        fullscreenButton.setOnClickListener(v -> playerView.setPlayInMobile(!fullscreenButton.isSelected()));
        backButton = view.findViewById(R.id.iv_back);
        backButton.setOnClickListener(v -> playerView.release());
        titleView = view.findViewById(R.id.tv_title);
        liveLayout = view.findViewById(R.id.ll_living);
        liveCover = view.findViewById(R.id.draweeview_live);
        livingText = view.findViewById(R.id.tv_living);
        liveEndText = view.findViewById(R.id.tv_liveend);
        definitionButton = view.findViewById(R.id.tv_def_set);
        definitionButton.setOnClickListener(v-> {
            PlayerViewModel playerViewModel = playerView.getPlayerViewModel();
            RateInfo rateInfo = playerViewModel.rateInfo.getValue();
            // The definition dialog opens only when a non-empty rate list exists and the
            // container's context is a FragmentActivity. The chosen rate is sent to
            // setCurrentRate.
            if(rateInfo != null && rateInfo.rateList != null && rateInfo.rateList.size()>0) {
                Context context = container.getContext();
                if(context instanceof FragmentActivity){
                    DefinationSwitchDialogFragment.newInstance(rateInfo, rate -> playerView.getPlayerViewModel().setCurrentRate(rate)).show(((FragmentActivity) context).getSupportFragmentManager(),"def");
                }
            }
        });



        return view;
    }

    public void bindModel() {
        // observeForever keeps these observers active outside any lifecycle until they are
        // removed. They write into the views from createView, so that must have run first.
        playerView.getLiveViewModel().videoData.observeForever(courseStatus -> {
            titleView.setText(courseStatus.name);
            boolean isLive = courseStatus.isLive();
            if (!courseStatus.isOpenClass() && courseStatus.hasRight()) {

            }
            // A live course shows the animated badge and "living" text and hides the end text. A
            // course that is not live shows only the end text.
            if (isLive) {
                ImageLoader.loadResourceImage(liveCover, R.drawable.ic_gif_live, null);
                liveLayout.setVisibility(View.VISIBLE);
                livingText.setVisibility(View.VISIBLE);
                liveEndText.setVisibility(View.GONE);
            } else {
                liveLayout.setVisibility(View.GONE);
                livingText.setVisibility(View.GONE);
                liveEndText.setVisibility(View.VISIBLE);
            }
        });

        PlayerViewModel playerViewModel = playerView.getPlayerViewModel();

        playerViewModel.playStatus.observeForever(state->{
            // Once playable, the live badge is hidden. If the overlay is visible, show() restarts
            // its 3-second hide timer.
            if(playerViewModel.isPlayable()) {
                if(isShowing())show();
                liveLayout.setVisibility(View.GONE);
                livingText.setVisibility(View.GONE);
            }
        });
        playerViewModel.playAction.observeForever(integer -> {
            // Action 1 marks the fullscreen button as selected, action 2 clears it, and other
            // values leave it unchanged.
            if(integer == 1){
                fullscreenButton.setSelected(true);
            }else if(integer == 2){
                fullscreenButton.setSelected(false);
            }
        });

        playerViewModel.rateInfo.observeForever(rateInfo -> {
            if(rateInfo!=null) {
                definitionButton.setText(rateInfo.currentRate.getName());
            }
        });
    }

    /**
     * new Handler() binds to the Looper of the constructing thread, so this object must be built
     * on a thread that has one, normally the main thread.
     */
    private Handler handler = new Handler();

    private boolean visible;

    public boolean isShowing() {
        return visible;
    }

    /**
     * Only the flag changes. The views and the pending hide are left as they are.
     */
    public void setShowing(boolean visible) {
        this.visible = visible;
    }

    public void show() {
        visible = true;
        if (rootView != null) rootView.setVisibility(View.VISIBLE);
        // Clearing pending callbacks first leaves only one hide scheduled. For example, calls at 0
        // s and 2 s hide the overlay at 5 s, not at 3 s.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, 3000);
    }

    public void hide() {
        // Before playback is possible this does nothing and visible stays true. When the play
        // status later becomes playable, the observer calls show() again and restarts the timer.
        if (playerView.getPlayerViewModel().isPlayable()) {
            visible = false;
            if (rootView != null)
                rootView.setVisibility(View.GONE);
        }
    }

    public void cancelHide() {
        // Stops the pending auto-hide, so the overlay stays until the next show or hide.
        handler.removeCallbacksAndMessages(null);
    }
}
