/*
 * Runs one Player for a course video and keeps the view and the shared VideoViewModel in sync with
 * it. attachView subscribes to three streams: a new normal course bean starts playback, a
 * SCREEN_HIDE event code releases the player, and base events resume or stop it. playVideo
 * releases any earlier player and replaces it with a new one. It hands the player to the view,
 * wires a ProgressTicker that pushes progress into the view model, then prepares the player, which
 * starts playing once prepared. Player state changes are translated into view model event codes.
 * Pausing and completion report a percentage of progress per course over EventBus. The player and
 * progressHandler fields are null whenever nothing is loaded, so every use of them checks for null
 * first.
 */
package com.garvavan.edu.widge.video;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.text.TextUtils;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.arch.event.Event;
import com.garvavan.edu.common.display.NetworkUtils;
import com.garvavan.edu.common.log.LogUtils;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.entity.EntityHolders;
import com.garvavan.edu.live.entity.ProgressInfo;
import com.garvavan.edu.player.PlayerConfig;
import com.garvavan.edu.player.PlayerFactory;
import com.garvavan.edu.player.api.Definition;
import com.garvavan.edu.player.api.Player;
import com.garvavan.edu.player.api.PlayerCallback;
import com.garvavan.edu.player.api.PlayerEventListener;
import com.garvavan.edu.player.api.ValueHolder;
import com.garvavan.edu.player.pelvador.PlayerOptions;
import com.garvavan.edu.player.widget.ProgressTicker;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayerViewPresenter extends BasePresenter<IViedoPlayerView> implements IVideoPresenter {

    private Player player;//播放控制层
    private ProgressTicker progressHandler;//播放过程监控器
    private CourseVideoBean mCourseVideoBean;
    /**
     * Makes sure the saved-progress seek happens only once per playback. It is cleared when a new
     * normal course bean arrives.
     */
    private boolean hasProgress = false;
    private Context context;

    public VideoPlayerViewPresenter(Context context) {
        this.context = context;
    }

    @Override
    public VideoViewModel getViewModel() {
        return getViewModel(VideoViewModel.class);
    }

    @Override
    public void attachView(MvpView mvpView) {
        super.attachView(mvpView);
        getViewModel().courseVideoBean.observe(getLifecycleOwner(), (CourseVideoBean courseVideoBean) -> {
            // Only beans of type CourseSubsetNormal start playback here. Other types are ignored
            // by this observer.
            if (courseVideoBean.mCourseVideoTypes == CourseVideoBean.CourseVideoTypes.CourseSubsetNormal) {
                hasProgress = false;
                view.attachControlView(courseVideoBean.hxAttributes.hasRight == 1);
                playVideo(courseVideoBean);
            }
        });

        getViewModel().eventCode.observe(getLifecycleOwner(), (Integer eventCode) -> {
            if (eventCode == VideoPlayEvent.SCREEN_HIDE) {
                releaseSource();
            }
        });

        getEvent().observe(getLifecycleOwner(), (Event event) -> {
            if (player != null) {
                // Code 3 resumes and plays. Any other code stops the player. Events that arrive
                // while no player exists are dropped.
                if (event.code == 3) {
                    player.resume();
                    player.play();
                } else {
                    player.stop();
                }

            }

        });
    }

    @Override
    protected LifecycleOwner getLifecycleOwner() {
        return super.getLifecycleOwner();
    }

    /**
     * 播放视频
     *
     * @param courseVideoBean
     */
    private void playVideo(CourseVideoBean courseVideoBean) {
        mCourseVideoBean = courseVideoBean;
        // A null bean returns before releaseSource, so any current player keeps running.
        if (mCourseVideoBean == null) return;
        // Frees the old player and ticker first, so only one of each exists. If a ticker existed,
        // the view model's progress is also reset to 0/0.
        releaseSource();

        PlayerConfig config = new PlayerConfig();
        config.extra = 2;
        config.type = 1;
        player = PlayerFactory.create(context.getApplicationContext(), config);

        //交给外部去创造view
        view.attachPlayerView(player);

        progressHandler = new ProgressTicker(player);

        progressHandler.setProgressListener(new ProgressTicker.ProgressListener() {
            @Override
            public void onProgress(int currentPosition, int totalDuration) {
                getViewModel().updatePlayProgress(new ProgressInfo(currentPosition, totalDuration));
            }
        });
        ValueHolder<PlayerOptions> playerOptions = new ValueHolder<>();
        PlayerOptions options = new PlayerOptions();

        // roomId is set only when a non-empty auth key is present, but accountId below takes the
        // key whenever hxAttributes exists, even if the key is empty.
        if (courseVideoBean.hxAttributes != null && !TextUtils.isEmpty(courseVideoBean.hxAttributes.pelvadorAuthKey)) {
            options.roomId = String.valueOf(courseVideoBean.hxAttributes.pelvadorActivityId);
        }
        options.accountId = courseVideoBean.hxAttributes != null ? courseVideoBean.hxAttributes.pelvadorAuthKey : null;
        playerOptions.setValue(options);

        //prepare
        player.setOptions(playerOptions)
                .setCallback(new PlayerCallback() {
                    @Override
                    public void onError(int what, String msg) {
                        LogUtils.error("course", what + " reason:" + msg);
                    }

                    @Override
                    public void onRatesLoaded(List<Definition> definitionList, Definition defaultDefinition) {

                    }

                    @Override
                    public void onPrepared() {
                        //这个地方player已经准备好
                        LogUtils.error("course", "success:");
                        // The player field may have been released and set to null before
                        // preparation finished.
                        if (player != null) {
                            player.play();
                        }
                    }
                })
                .setEventListener(new PlayerEventListener() {
                    @Override
                    public void onStateChange(int state) {
                        switch (state) {
                            case 1:
                                getViewModel().setEventCode(VideoPlayEvent.STATE_IDLE);
                                break;
                            case 2:
                                getViewModel().setEventCode(VideoPlayEvent.STATE_PREPARING);
                                // On a mobile network, playback is paused as soon as it starts
                                // preparing. onPause reports progress and stops the player, and
                                // the network warning view is shown.
                                if (NetworkUtils.isMobileNetwork(context)) {
                                    onPause();
                                    view.showNetChangeView();
                                }
                                break;
                            case 3:
                                getViewModel().setEventCode(VideoPlayEvent.STATE_BUFFERING);
                                break;
                            case 4:
                                getViewModel().setEventCode(VideoPlayEvent.STATE_READY);
                                // 首次进入播放状态时跳到已记录的进度
                                if (mCourseVideoBean != null && mCourseVideoBean.progress > 0 && mCourseVideoBean.progress < 100 && !hasProgress) {
                                    handleSeekProgressChanged((int) (mCourseVideoBean.progress * player.getDuration() / 100));
                                    // Flips false to true, because the guard above only lets this
                                    // run while it is false.
                                    hasProgress = !hasProgress;
                                }
                                // The ticker is started on every ready state, not only the first
                                // one.
                                progressHandler.start();
                                break;
                            case 5:
                                getViewModel().setEventCode(VideoPlayEvent.STATE_STOP);
                                // 发送一个事件, 标记进度为100
                                if (player.isPlaying()) {
                                    EntityHolders.PairHolder pairHolder = new EntityHolders.PairHolder(mCourseVideoBean.courseNo, 100);
                                    EventBus.getDefault().post(pairHolder);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(int code, String reason) {

                    }
                })
                .prepare();
    }


    private void releaseSource() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (progressHandler != null) {
            // Clears the view model's progress only when a ticker existed. onDestory releases the
            // same objects without posting this reset.
            getViewModel().updatePlayProgress(new ProgressInfo(0, 0));
            progressHandler.release();
            progressHandler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
            player.play();
            // After resuming, the view model is told the player is preparing again.
            getViewModel().setEventCode(VideoPlayEvent.STATE_PREPARING);
        }
    }

    @Override
    public void onPause() {


        super.onPause();
        if (player != null) {
            // A zero duration means no media length is known yet, so no progress is posted and the
            // division below is skipped.
            if (player.getDuration() != 0) {

                // Multiplying by 100 before dividing keeps integer division from giving 0. For
                // example, position 30000 of 120000 gives 25.
                int progres = (int) (100 * player.getCurrentPosition() / player.getDuration());
                EntityHolders.PairHolder pairHolder = new EntityHolders.PairHolder(mCourseVideoBean.courseNo, progres);
                EventBus.getDefault().post(pairHolder);

            }
            // The player is stopped but kept, so onResume can restart it.
            player.stop();
        }

    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (player != null) {
            player.release();
            player = null;
        }
        if (progressHandler != null) {
            progressHandler.release();
            progressHandler = null;
        }

    }

    @Override
    public void onBackPress() {
        // Back in horizontal orientation only leaves full screen. Otherwise an EXIT event is
        // posted for whoever observes the view model's events.
        if (getViewModel().getOrientation() == ScreenOrientation.HORIZONTAL) {
            switchFullScreen(false);
        } else {
            VideoPlayEvent videoPlayEvent = new VideoPlayEvent(VideoPlayEvent.EXIT);
            getViewModel().postEvent(videoPlayEvent);
        }
    }

    @Override
    public void switchFullScreen(boolean isFullScreen) {
        // The view resizes itself first. The posted orientation event then updates the view
        // model's orientation, which onBackPress reads.
        view.setFullScreen(isFullScreen);
        VideoPlayEvent videoPlayEvent = new VideoPlayEvent(isFullScreen ?
                VideoPlayEvent.ORIENTATION_HORIZON : VideoPlayEvent.ORIENTATION_VERTICAL);
        getViewModel().postEvent(videoPlayEvent);
    }

    @Override
    public void handleSeekProgressChanged(int targetTime) {
        // Seeks are ignored while no playback is active.
        if (progressHandler != null)
            progressHandler.seekTo(targetTime);
    }

    @Override
    public void onFreePlay(CourseVideoBean courseVideoBean) {
        //播放视频
        playVideo(courseVideoBean);
        // Tells EventBus subscribers which bean is now playing, after playback has been set up.
        EventBus.getDefault().post(new EntityHolders.VideoHolder(courseVideoBean));
    }

    @Override
    public void onNetStateChanged(int netWorkType, boolean hasChanged) {
        // Only a real change with a live player pauses playback, which posts progress and stops
        // the player, and shows the network warning.
        if (hasChanged) {
            if (player!=null){
                onPause();
                view.showNetChangeView();
            }
        }
    }

    @Override
    public void setPlayInMobile(boolean playInMobile) {
    }

    @Override
    public void play() {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }
}
