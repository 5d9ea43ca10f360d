/*
 * Runs the playback control bar: title, play/pause, fullscreen, course-select, seek bar and time
 * labels, shown for three seconds per show call. createView inflates the layout and wires the
 * clicks. attach, which must come after it, observes orientation, course, player event codes and
 * progress from the presenter's view model. Clicks and observers share the isPlaying flag and the
 * cached orientation. Clicks post pause or resume events through the presenter's event bus and
 * flip the flag, while player state events reset it.
 */
package com.garvavan.edu.widge.video;

import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvavan.arch.event.Event;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.edu.entity.EntityHolders;

import org.greenrobot.eventbus.EventBus;

public class VideoCtrlViewController implements BaseControlView {
    private ImageView mIvBack;
    private ImageView mIvPause;
    private ImageView mIvFullScreen;
    private TextView mTvDuration;
    private TextView mTvStart;
    private TextView mTvTitle;
    private TextView mCourseSelect;
    private ImageView mIvContrlIcon;


    private SeekBar mSeekBar;
    /**
     * Starts true, so the first tap pauses; preparing and buffering set it back to true,
     * STATE_STOP to false.
     */
    private boolean isPlaying = true;

    private View mContentView;
    private boolean show;
    private IVideoPresenter mPresnter;
    /**
     * Handler() binds to the constructing thread's looper, so the delayed hide runs on that
     * thread.
     */
    private Handler uiHandler = new Handler();
    /**
     * Updated by the orientation observer; the pause click, READY and STOP handling branch on it.
     */
    private Integer mOrientation = ScreenOrientation.VERTICAL;//正常


    public VideoCtrlViewController(IVideoPresenter presenter) {
        this.mPresnter = presenter;
    }

    @Override
    public View createView(ViewGroup container) {
        View videoContentView = LayoutInflater.from(container.getContext()).inflate(R.layout.video_controller, container, false);
        mContentView = videoContentView;
        mIvFullScreen = (ImageView) videoContentView.findViewById(R.id.iv_fullscreen);
        mTvDuration = (TextView) videoContentView.findViewById(R.id.tv_course_duration);
        mTvStart = (TextView) videoContentView.findViewById(R.id.tv_video_start);
        mTvTitle = (TextView) videoContentView.findViewById(R.id.tv_title);
        mIvPause = (ImageView) videoContentView.findViewById(R.id.iv_pause_play);
        mSeekBar = (SeekBar) videoContentView.findViewById(R.id.seekbar);
        mCourseSelect = (TextView) videoContentView.findViewById(R.id.tv_course_select);
        mIvContrlIcon = (ImageView) videoContentView.findViewById(R.id.iv_horizontal);



        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once per drag, when the thumb is released. Progress is in the same unit as
                // playProgress, since the max comes from maxDuration.
                mPresnter.handleSeekProgressChanged(seekBar.getProgress());
            }
        });


        mIvFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The orientation observer hides this button in horizontal mode.
                mPresnter.switchFullScreen(true);
            }
        });

        mCourseSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EntityHolders.LoadingHolder());
            }
        });

        mIvBack = (ImageView) videoContentView.findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresnter.onBackPress();
            }
        });

        mIvPause.setOnClickListener((View v)->{
            // The icon is chosen from the old flag before it flips. Example: isPlaying true sets
            // video_play, posts code 4, then leaves isPlaying false.
            if (mOrientation == ScreenOrientation.VERTICAL){
                mIvPause.setImageResource(isPlaying ? R.mipmap.video_play : R.mipmap.video_pause);
                Event<Object> event = new Event<>();
                if (isPlaying){
                    // pause
                    event.code = 4;
                }else {
                    // resume playback
                    event.code = 3;
                }
                mPresnter.getEvent().post(event);
                isPlaying = !isPlaying;
            }else {
                // In horizontal mode this button shows next_course_horizontal and just posts an
                // EmptyHolder on the default EventBus.
                EventBus.getDefault().post(new EntityHolders.EmptyHolder());
            }
        });

        mIvContrlIcon.setOnClickListener((View v)->{
            // Same toggle as the vertical button, with horizontal images and no orientation check;
            // the orientation observer shows this icon only in horizontal mode.
            mIvContrlIcon.setImageResource(isPlaying ? R.mipmap.play_icon_horizontal : R.mipmap.pause_icon_horizontal);
            Event<Object> event = new Event<>();
            if (isPlaying){
                // pause
                event.code = 4;
            }else {
                // resume playback
                event.code = 3;
            }
            mPresnter.getEvent().post(event);
            isPlaying = !isPlaying;
        });
        return videoContentView;
    }

    public void attach() {
        // Orientation decides which buttons are visible and what the main button shows.
        mPresnter.getViewModel().currentOrientation.observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer orientation) {
                mOrientation = orientation;
                switch (orientation){
                    case ScreenOrientation.VERTICAL:
                        mIvFullScreen.setVisibility(View.VISIBLE);
                        mCourseSelect.setVisibility(View.GONE);
                        mIvContrlIcon.setVisibility(View.GONE);
                        // Returning to vertical replaces the horizontal image with the playback
                        // image that matches the current flag.
                        mIvPause.setImageResource(isPlaying ? R.mipmap.video_pause : R.mipmap.video_play);
                        break;
                    case ScreenOrientation.HORIZONTAL:
                        mIvFullScreen.setVisibility(View.GONE);
                        mCourseSelect.setVisibility(View.VISIBLE);
                        mIvContrlIcon.setVisibility(View.VISIBLE);
                        mIvPause.setImageResource(R.mipmap.next_course_horizontal);
                        break;
                    default:
                        break;
                }
            }
        });
        mPresnter.getViewModel().courseVideoBean.observeForever(courseVideoBean -> {
            mTvTitle.setText(courseVideoBean.name);
        });
        mPresnter.getViewModel().eventCode.observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                    switch (code) {
                        case VideoPlayEvent.STATE_PREPARING:
                        case VideoPlayEvent.STATE_BUFFERING:
                            isPlaying = true;
                            break;
                        case VideoPlayEvent.STATE_READY:
                            // In horizontal mode the main button keeps its next_course_horizontal
                            // image, so only the control icon changes.
                            if (isPlaying  && mOrientation == ScreenOrientation.VERTICAL){
                                mIvPause.setImageResource(R.mipmap.video_pause);
                                mIvContrlIcon.setImageResource(R.mipmap.pause_icon_horizontal);
                            }else if (isPlaying  && mOrientation == ScreenOrientation.HORIZONTAL){
                                mIvContrlIcon.setImageResource(R.mipmap.pause_icon_horizontal);
                            }

                            break;
                        case VideoPlayEvent.STATE_STOP:
                            if (mOrientation == ScreenOrientation.VERTICAL){
                                mIvPause.setImageResource(R.mipmap.video_play);
                            }
                            mIvContrlIcon.setImageResource(R.mipmap.play_icon_horizontal);
                            // The EmptyHolder goes out only on a change from playing to stopped; a
                            // repeated STATE_STOP finds the flag false and posts nothing.
                            if (isPlaying){
                                EventBus.getDefault().post(new EntityHolders.EmptyHolder());
                            }
                            isPlaying = false;
                            break;
                        default:
                    }
            }
        });


        mPresnter.getViewModel().playProgress.observeForever(position -> {
            mTvDuration.setText(DateUtils.formatDuration(position.maxDuration));
            // Max is set before progress so the new position is not clamped by the old max. For
            // example, with an old max of 100 and a position of 500, setting progress first would
            // leave 100.
            mSeekBar.setMax(position.maxDuration);
            mTvStart.setText(DateUtils.formatDuration(position.currentPos));
            mSeekBar.setProgress(position.currentPos);
        });
    }

    public boolean isShow() {
        return show;
    }

    /**
     * Each call removes every pending callback on this handler before posting, so repeated calls
     * restart the 3000 ms hide timer instead of stacking timers.
     */
    public void show() {
        show = true;
        // Null before createView; then only the flag changes.
        if (mContentView != null)
            mContentView.setVisibility(View.VISIBLE);
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, 3000);
    }

    public void hide() {
        show = false;
        if (mContentView != null)
            mContentView.setVisibility(View.GONE);
    }

    public void detach() {
        // Cancels a pending hide so it does not run after detach.
        uiHandler.removeCallbacksAndMessages(null);
    }
}
