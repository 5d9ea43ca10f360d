package com.garvavan.edu.live.entity;

import android.arch.lifecycle.k;
import android.arch.lifecycle.p;

import com.garvavan.edu.player.api.Definition;

/**
 * Player state shared with observers.
 */
public class PlayerViewModel extends p {
    public k<ProgressInfo> progress = new k<>();
    public k<Integer> playStatus = new k<>();
    public k<Integer> playAction = new k<>();
    public k<RateInfo> rateInfo = new k<>();
    public k<Definition> rateChange = new k<>();

    //保护playFlag的切换
    private Object lock = new Object();
    /**
     * 1 after action 1, 0 after action 2; other actions leave it unchanged.
     */
    public int playFlag = 0;

    public boolean muted;

    /***
     * 为true时，播放状态须在[20251, 20256)区间内才可播放。
     */
    public boolean useLegacyRange;

    public void setPlayAction(int action) {
        synchronized (lock) {
            // Only actions 1 and 2 change playFlag; every action is still passed to playAction
            // after the lock is released.
            switch (action) {
                case 1:
                    playFlag = 1;
                    break;
                case 2:
                    playFlag = 0;
                    break;
            }
        }
        playAction.a(action);
    }

    public void setRateInfo(RateInfo rateInfo) {
        this.rateInfo.b(rateInfo);
    }

    public void setCurrentRate(Definition rate) {
        RateInfo rinfo = rateInfo.a();
        // No rate info, or the same rate by reference, changes nothing; otherwise the existing
        // RateInfo is changed in place and set again.
        if (rinfo != null && rinfo.currentRate != rate) {
            rinfo.currentRate = rate;
            setRateInfo(rinfo);
            rateChange.b(rate);
        }
    }

    public void setPlayStatus(int status) {
        playStatus.b(status);
    }

    public void setProgress(ProgressInfo progress) {
        this.progress.a(progress);
    }

    public boolean isPlayable() {
        Integer playStatus = this.playStatus.a();
        if(playStatus != null){
            if(useLegacyRange){
                return  playStatus >= 20251 &&
                        playStatus < 20256;
            }else{
                // Without the legacy range any status of 2 or more is playable.
                return playStatus >= 2;
            }
        }
        return false;
    }

    public int getPlayStatus() {
        // No status yet reads as 0.
        if (playStatus.a() == null) {
            return 0;
        }
        return playStatus.a();
    }

}
