/*
 * Overlay controls for recorded playback. createView wires fullscreen, back, play/pause and the
 * seek bar to PlayBackPresenter2, and it leaves the seek bar and play button disabled. bindModel,
 * which must follow createView, observes the title, progress, play status and play action, and it
 * enables the controls once the model reports playable. show and hide use the same 3-second
 * auto-hide, and hide acts only when playable.
 */
package com.garvavan.edu.live.widget.controllers;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvavan.edu.common.log.LogUtils;
import com.garvavan.edu.live.R;
import com.garvavan.edu.live.entity.PlayerViewModel;
import com.garvavan.edu.live.widget.playerview.PlayBackPresenter2;

public class PlaybackControllerView {
    private TextView titleView;
    private ImageView fullscreenButton;
    private TextView currentTimeView, durationView;
    private ImageView playButton;
    private LinearLayout controlsLayout;
    private SeekBar seekBar;

    public PlaybackControllerView(PlayBackPresenter2 playerView) {
        this.playerView = playerView;
    }
    private PlayBackPresenter2 playerView;

    private View rootView;

    public View createView(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.playback_controller,container,false);
        this.rootView = view;
        playButton = view.findViewById(R.id.img_play);
        fullscreenButton = view.findViewById(R.id.iv_fullscreen);
        fullscreenButton.setOnClickListener(v -> playerView.setFullScreen(!fullscreenButton.isSelected()));
        titleView = view.findViewById(R.id.tv_title);
        currentTimeView = view.findViewById(R.id.tv_curpos);
        durationView = view.findViewById(R.id.tv_duration);
        controlsLayout = view.findViewById(R.id.ll_controller);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> playerView.onBackPressed());
        seekBar = view.findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A seek is sent only when the touch ends, so dragging does not cause repeated
                // seeks. The progress uses the same units as currentPos.
                playerView.seekTo(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
        playButton.setOnClickListener(v -> {
            // A selected button means playing: a click pauses and clears the selection, otherwise
            // it resumes and selects the button. The status observer also updates the selection.
            if (playButton.isSelected()) {
                playerView.pausePlayback();
                playButton.setSelected(false);
            } else {
                playerView.resumePlayback();
                playButton.setSelected(true);
            }
        });

        // These controls stay disabled until the play status observer sees a playable model.
        seekBar.setEnabled(false);
        playButton.setEnabled(false);

        return view;
    }

    public void bindModel() {
        playerView.getLiveViewModel().videoData.observeForever(model->{
            titleView.setText(model.name);
        });
        PlayerViewModel playerViewModel = playerView.getPlayerViewModel();
        playerViewModel.progress.observeForever(progress -> {
                    currentTimeView.setText(formatTime(progress.currentPos));
                    durationView.setText(formatTime(progress.maxDuration));
                    // The maximum is set before the progress because SeekBar clamps the progress
                    // to its current maximum.
                    seekBar.setMax(progress.maxDuration);
                    seekBar.setProgress(progress.currentPos);
        });
        playerViewModel.playStatus.observeForever((state) -> {
            // Once playable, the controls are enabled and a visible overlay gets a fresh hide
            // timer.
            if(playerViewModel.isPlayable()){
                    seekBar.setEnabled(true);
                    playButton.setEnabled(true);
                    if(isShowing())show();
            }
            LogUtils.debug("playback","state"+state);
            // States 5 and 1 show the play button as not playing. State 4 shows it as playing and
            // makes the controls row visible.
            if(state == 5 || state == 1){
                playButton.setSelected(false);
            }else if(state == 4){
                playButton.setSelected(true);
                controlsLayout.setVisibility(View.VISIBLE);
            }
        });
        playerViewModel.playAction.observeForever(action -> {
            if(action == 1){
                fullscreenButton.setSelected(true);
            }else if(action == 2){
                fullscreenButton.setSelected(false);
            }
        });
    }

    public static String formatTime(long time)
    {
        // Takes milliseconds. For 3,725,000 ms, hour is 1, minute is 125,000/60,000 = 2 and second
        // is 5,000/1,000 = 5, which gives "01:02:05". For 65,000 ms the result is "00:01:05".
        long hour = (time / 3600000);
        long minute = (time - hour * 3600000) / (60000);
        long second = (time - hour * 3600000 - minute * 60000) / 1000;
        String hh = hour < 10 ? "0" + hour : hour + "";
        String mm = minute < 10 ? "0" + minute : minute + "";
        String ss = second < 10 ? "0" + second : second + "";
        // Each field is padded to two digits when it is below 10, so the result has three fields
        // whichever branch runs.
        if(hour>0)
            return hh + ":" + mm + ":" + ss;
        else
            return "00:" + mm + ":" + ss;
    }

    /**
     * Bound to the Looper of the constructing thread, as in LiveControllerView.
     */
    private Handler handler = new Handler();
    private boolean visible;

    public boolean isShowing() {
        return visible;
    }

    public void show() {
        visible = true;
        if(rootView!=null) rootView.setVisibility(View.VISIBLE);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        },3000);
    }

    public void hide() {
        // While the model is not playable, hiding is skipped and the overlay stays visible.
        if(playerView.getPlayerViewModel().isPlayable()) {
            visible = false;
            if(rootView!=null)
            rootView.setVisibility(View.GONE);
        }
    }

    public void cancelHide() {
        // Cancels the pending auto-hide, which leaves the overlay up until the next show or hide.
        handler.removeCallbacksAndMessages(null);
    }
}
