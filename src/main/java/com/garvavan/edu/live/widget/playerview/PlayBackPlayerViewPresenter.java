/*
 * Runs playback of a recorded session inside a view. Each pelvadorInfo value posted to
 * LiveViewModel builds a new Player through PlayerFactory and binds it to the view. It also
 * attaches a ProgressTicker that writes ProgressInfo into PlayerViewModel, and prepares the player
 * with options taken from that info. Player state changes are copied into PlayerViewModel and
 * decide view visibility, the ticker's life and the ScreenHelper playing flag. The player and
 * playerWidget fields are created together in startPlayback and cleared together in release, so
 * each control method checks them for null first. Lifecycle callbacks and playAction values from
 * PlayerViewModel then steer the current player.
 */
package com.garvavan.edu.live.widget.playerview;

import android.content.Context;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.common.display.NetworkUtils;
import com.garvavan.edu.common.log.LogUtils;
import com.garvavan.edu.live.entity.LiveViewModel;
import com.garvavan.edu.live.entity.PlayerViewModel;
import com.garvavan.edu.live.entity.ProgressInfo;
import com.garvavan.edu.live.entity.PelvadorInfo;
import com.garvavan.edu.live.widget.ScreenHelper;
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

public class PlayBackPlayerViewPresenter extends BasePresenter<PlayBackView> implements PlayBackPresenter2 {

    /**
     * Current player, or null before the first pelvadorInfo arrives and after release.
     */
    private Player player;
    /**
     * Progress ticker for the current player; it is created and released alongside it.
     */
    private ProgressTicker playerWidget;
    /**
     * Only its application context is handed to PlayerFactory; the full context is used for the
     * network check.
     */
    private Context context;

    public PlayBackPlayerViewPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void attachView(MvpView mvpView) {
        super.attachView(mvpView);
        // Each new pelvadorInfo value replaces the current player. A null value is ignored by
        // startPlayback.
        getLiveViewModel().pelvadorInfo.observe(getLifecycleOwner(), pelvadorInfo -> {
            startPlayback(pelvadorInfo);
        });
        // Only actions 3, 4 and -1 are handled here. The 1 and 2 posted by setFullScreen, and
        // any other value, do nothing. Everything is dropped while no player exists.
        getPlayerViewModel().playAction.observe(getLifecycleOwner(), integer -> {
            if (player == null) return;
            if (integer == 3) {
                player.resume();
                player.play();
            } else if (integer == 4) {
                player.stop();
            } else if (integer == -1) {
                release();
            }
        });

    }

    /**
     * Builds, wires and prepares a new player for one playback; it returns at once on null input.
     */
    private void startPlayback(PelvadorInfo pelvadorInfo) {
        if (pelvadorInfo == null) return;
        LogUtils.error("playback", "playVideo");
        //重置player
        release();

        //创建新的player
        PlayerConfig config = new PlayerConfig();
        config.extra = 2;
        config.type = 1;
        player = PlayerFactory.create(context.getApplicationContext(), config);
        //关联playerView和player
        view.setPlayer(player);

        //设置进度条
        playerWidget = new ProgressTicker(player);
        // Forwards each tick to PlayerViewModel as ProgressInfo(percent, currentTime), skipping it
        // when no view model is available.
        playerWidget.setProgressListener(new ProgressTicker.ProgressListener() {
            @Override
            public void onProgress(int percent, int currentTime) {
                PlayerViewModel playerViewModel = getPlayerViewModel();
                if (playerViewModel != null) {
                    playerViewModel.setProgress(new ProgressInfo(percent, currentTime));
                }
            }
        });
        ValueHolder<PlayerOptions> valueHolder = new ValueHolder<>();
        PlayerOptions options = new PlayerOptions();
        // The ids are turned into strings by concatenation, while the auth key is passed as it is.
        options.roomId = "" + pelvadorInfo.getPelvadorActivityId();
        options.token = "" + pelvadorInfo.getPelvadorPlayBackId();
        options.accountId = pelvadorInfo.getPelvadorAuthKey();
        valueHolder.setValue(options);
        // The setters chain on the same player, and prepare() comes last so that the options and
        // both listeners are in place before preparation starts.
        player.setOptions(valueHolder).setCallback(new PlayerCallback() {
            @Override
            public void onRatesLoaded(List<Definition> rates, Definition now) {

            }

            @Override
            public void onError(int what, String msg) {
                LogUtils.error("course", "reason:" + msg);
            }

            @Override
            public void onPrepared() {
                LogUtils.error("course", "success:");
                // Playback starts only once preparation succeeds. The field is checked because
                // release may have cleared it by then.
                if (player != null) player.play();
            }
        }).setEventListener(new PlayerEventListener() {
            @Override
            public void onStateChange(int state) {
                PlayerViewModel playerViewModel = getPlayerViewModel();
                if (playerViewModel != null) playerViewModel.setPlayStatus(state);
                // Every state is first stored through setPlayStatus, and the switch then reacts to
                // the few values it handles.
                switch (state) {
                    case 2:
                        // muted is the flag written by setPlayInMobile. When it is false on a
                        // mobile network, playback is paused through this presenter's onPause
                        // instead of being shown.
                        if (!getPlayerViewModel().muted && NetworkUtils.isMobileNetwork(context)) {
                            PlayBackPlayerViewPresenter.this.onPause();
                            view.showMobileWarning();
                            view.hideMobileWarning();
                        } else {
                            view.showPlayer();
                        }
                        ScreenHelper.setPlaying(getActivity(), true);
                        break;
                    case 3:
                        view.showPlayer();
                        break;
                    case 4:
                        view.showPlayer();
                        playerWidget.start();
                        break;
                    case 5:
                        // Releases the ticker and stops the player but keeps both fields, so later
                        // resume calls still reach these objects. This case then falls into
                        // default, which only breaks.
                        playerWidget.release();
                        player.stop();
                        ScreenHelper.setPlaying(getActivity(), false);
                    default:
                        break;
                }
            }

            @Override
            public void onError(int what, String msg) {

            }
        }).prepare();
    }

    @Override
    public PlayerViewModel getPlayerViewModel() {
        return getViewModel(PlayerViewModel.class);
    }

    @Override
    public LiveViewModel getLiveViewModel() {
        return getViewModel(LiveViewModel.class);
    }

    @Override
    public void resumePlayback() {
        // Performs the same steps as onResume, without the base-class lifecycle call.
        if (playerWidget != null)
            playerWidget.resume();
        if (player != null) {
            player.play();
            player.resume();
        }
    }

    /**
     * Stops through stop(), whereas onPause uses pause().
     */
    @Override
    public void pausePlayback() {
        if (playerWidget!=null)playerWidget.pause();
        if (player != null)player.stop();
    }

    @Override
    public void onBackPressed() {
        // In full screen, back leaves full screen. Otherwise it posts -1, which the playAction
        // observer turns into release().
        if (getPlayerViewModel().playFlag == 1) {//横屏返回键
            setFullScreen(false);
        } else {
            getPlayerViewModel().setPlayAction(-1);
        }
    }

    @Override
    public void seekTo(int msec) {
        // Seeking goes through the ticker, not the player, so nothing happens while no ticker
        // exists.
        if (playerWidget != null) playerWidget.seekTo(msec);
    }

    @Override
    public void setFullScreen(boolean isLand) {
        // The view switches layout first, and the action is posted afterwards.
        view.setFullScreen(isLand);
        getPlayerViewModel().setPlayAction(isLand ? 1 : 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerWidget != null)
            playerWidget.resume();
        if (player != null) {
            player.play();
            player.resume();
        }
    }

    @Override
    public void onPause() {
        // Also reached from the mobile-network check in onStateChange and from onNetStateChanged,
        // so super.onPause runs in those cases as well.
        super.onPause();
        if (playerWidget!=null)playerWidget.pause();
        if (player!=null)player.pause();
    }

    @Override
    public void onDestory() {
        // Releases the player before the base class tears down.
        release();
        super.onDestory();
    }

    /**
     * Can be called repeatedly. Nulling both fields turns later control calls into no-ops until
     * startPlayback runs again.
     */
    public void release() {
        if (player != null) player.release();
        if (playerWidget!=null)playerWidget.release();
        player = null;
        playerWidget = null;
    }


    @Override
    public void onNetStateChanged(int networkType, boolean isUnknownNetType) {
        // Only a switch to mobile pauses playback; a switch to any other network type does not
        // resume it.
        if (networkType == NetworkUtils.TYPE_MOBILE) {
            onPause();
            view.hideMobileWarning();
        }
    }

    @Override
    public void setPlayInMobile(boolean state) {
        // Stored in PlayerViewModel.muted, which onStateChange reads.
        PlayerViewModel playerViewModel = getPlayerViewModel();
        if (playerViewModel != null)
            playerViewModel.muted = state;
    }

    @Override
    public void play() {
        if(player!=null)player.play();
    }

    @Override
    public void stop() {
        if(player!=null)player.stop();
    }
}
