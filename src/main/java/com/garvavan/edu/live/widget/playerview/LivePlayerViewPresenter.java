package com.garvavan.edu.live.widget.playerview;

import android.content.Context;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.common.display.NetworkUtils;
import com.garvavan.edu.common.log.LogUtils;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.live.entity.LiveViewModel;
import com.garvavan.edu.live.entity.PlayerViewModel;
import com.garvavan.edu.live.entity.RateInfo;
import com.garvavan.edu.live.widget.ScreenHelper;
import com.garvavan.edu.live.widget.controllers.PlayerControl;
import com.garvavan.edu.player.PlayerConfig;
import com.garvavan.edu.player.PlayerFactory;
import com.garvavan.edu.player.api.Definition;
import com.garvavan.edu.player.api.Player;
import com.garvavan.edu.player.api.PlayerCallback;
import com.garvavan.edu.player.api.PlayerEventListener;
import com.garvavan.edu.player.api.ValueHolder;
import com.garvavan.edu.player.pelvador.PlayerOptions;

import java.util.List;

/**
 * Drives the live stream of the live room: a watchable live course from LiveViewModel gets a new
 * live player; its states go to PlayerViewModel (the live range 20251..20255 counts as playable),
 * its definitions to the rate info, and a picked definition back to the player.
 */
public class LivePlayerViewPresenter extends BasePresenter<PlayerView> implements PlayerControl {

    /**
     * Set by the VIP and playback tabs before they leave a room whose live stream is playing.
     */
    private static final int STATUS_LEAVE = -13434;

    private Player player;
    private Context context;

    public LivePlayerViewPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(MvpView mvpView) {
        super.attachView(mvpView);
        getPlayerViewModel().useLegacyRange = true;
        getLiveViewModel().videoData.observe(getLifecycleOwner(), bean -> {
            if (bean != null && bean.isLive()
                    && (bean.isOpenClass() || bean.hasRight() || bean.isFree())) {
                startLive(bean);
            }
        });
        getPlayerViewModel().rateChange.observe(getLifecycleOwner(), rate -> {
            if (player != null && rate != null) {
                player.setRate(rate);
                player.play();
            }
        });
        getPlayerViewModel().playStatus.observe(getLifecycleOwner(), status -> {
            if (player != null && status != null && status == STATUS_LEAVE) {
                player.stop();
            }
        });
        getPlayerViewModel().playAction.observe(getLifecycleOwner(), action -> {
            if (action != null && action == -1) {
                release();
            }
        });
    }

    private void startLive(CourseVideoBean bean) {
        release();
        PlayerConfig config = new PlayerConfig();
        config.type = 0;
        player = PlayerFactory.create(context.getApplicationContext(), config);
        view.setPlayer(player);

        ValueHolder<PlayerOptions> valueHolder = new ValueHolder<>();
        PlayerOptions options = new PlayerOptions();
        options.title = bean.name == null ? "" : bean.name;
        options.roomId = "" + bean.pelvadorActivityId;
        options.accountId = bean.pelvadorAuthKey == null ? "" : bean.pelvadorAuthKey;
        valueHolder.setValue(options);
        player.setOptions(valueHolder).setCallback(new PlayerCallback() {
            @Override
            public void onRatesLoaded(List<Definition> rates, Definition now) {
                getPlayerViewModel().setRateInfo(new RateInfo(rates, now));
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.error("live", "reason:" + msg);
            }

            @Override
            public void onPrepared() {
                player.play();
            }
        }).setEventListener(new PlayerEventListener() {
            @Override
            public void onStateChange(int state) {
                getPlayerViewModel().setPlayStatus(state);
                switch (state) {
                    case 20251:
                        // On mobile data the stream waits for the viewer's go-ahead unless given.
                        // As in the playback room, hideMobileWarning puts the mobile-data panel
                        // over the video and showMobileWarning takes it away.
                        if (!getPlayerViewModel().muted && NetworkUtils.isMobileNetwork(context)) {
                            player.pause();
                            view.hideMobileWarning();
                        } else {
                            view.showPlayer();
                            view.showMobileWarning();
                        }
                        ScreenHelper.setPlaying(getActivity(), true);
                        break;
                    case 20256:
                        ScreenHelper.setPlaying(getActivity(), false);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.error("live", code + " reason:" + msg);
            }
        }).prepare();
    }

    public PlayerViewModel getPlayerViewModel() {
        return getViewModel(PlayerViewModel.class);
    }

    public LiveViewModel getLiveViewModel() {
        return getViewModel(LiveViewModel.class);
    }

    /**
     * Full screen goes with landscape and the tab page hidden (play action 1); leaving it posts 2.
     */
    public void switchFullScreen(boolean full) {
        view.setFullScreen(full);
        getPlayerViewModel().setPlayAction(full ? 1 : 2);
    }

    /**
     * In full screen back only leaves it; otherwise play action -1 releases the player and closes
     * the room.
     */
    public void onBackPressed() {
        if (getPlayerViewModel().playFlag == 1) {
            switchFullScreen(false);
        } else {
            getPlayerViewModel().setPlayAction(-1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) player.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) player.pause();
    }

    @Override
    public void onDestory() {
        release();
        super.onDestory();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onNetStateChanged(int netType, boolean isUnknownNetType) {
        if (player != null && !getPlayerViewModel().muted && NetworkUtils.isMobileNetwork(context)) {
            player.pause();
            view.hideMobileWarning();
        }
    }

    @Override
    public void play() {
        if (player != null) player.resume();
    }

    @Override
    public void stop() {
        if (player != null) player.stop();
    }

    /**
     * The viewer's answer to the mobile-data panel: true lets the stream play on mobile data.
     */
    @Override
    public void setPlayInMobile(boolean playInMobile) {
        getPlayerViewModel().muted = playInMobile;
    }
}
