/*
 * Shares player state between views as LiveData: progress, play status, requested action, rate
 * info and rate changes, plus the plain muted and playFlag fields. setPlayAction and setProgress
 * use setValue, so they belong on the main thread. Status and rate updates use postValue and can
 * be called from any thread. isPlayable decides from the last status whether playback may go
 * ahead.
 */
package com.garvavan.edu.live.entity;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.garvavan.edu.player.api.Definition;

public class PlayerViewModel extends ViewModel {
    public MutableLiveData<ProgressInfo> progress = new MutableLiveData<>();
    public MutableLiveData<Integer> playStatus = new MutableLiveData<>();
    public MutableLiveData<Integer> playAction = new MutableLiveData<>();
    public MutableLiveData<RateInfo> rateInfo = new MutableLiveData<>();
    public MutableLiveData<Definition> rateChange = new MutableLiveData<>();

    //保护playFlag的切换
    private Object lock = new Object();
    public int playFlag = 0;

    public boolean muted;

    /***
     * 为true时，播放状态须在[20251, 20256)区间内才可播放。
     */
    public boolean useLegacyRange;

    /**
     * Action 1 sets playFlag to 1 and action 2 sets it to 0; any other action leaves the flag
     * unchanged but is still published.
     */
    public void setPlayAction(int action) {
        synchronized (lock) {
            switch (action) {
                case 1:
                    playFlag = 1;
                    break;
                case 2:
                    playFlag = 0;
                    break;
            }
        }
        playAction.setValue(action);
    }

    public void setRateInfo(RateInfo rateInfo) {
        this.rateInfo.postValue(rateInfo);
    }

    /**
     * Compares rates by reference and changes the current RateInfo in place before reposting it;
     * nothing happens before any rate info has a value.
     */
    public void setCurrentRate(Definition rate) {
        RateInfo rinfo = rateInfo.getValue();
        if (rinfo != null && rinfo.currentRate != rate) {
            rinfo.currentRate = rate;
            setRateInfo(rinfo);
            rateChange.postValue(rate);
        }
    }

    public void setPlayStatus(int status) {
        playStatus.postValue(status);
    }

    public void setProgress(ProgressInfo progress) {
        this.progress.setValue(progress);
    }

    /**
     * Example: status 3 is playable by default; with useLegacyRange, 20255 is playable and 20256
     * is not. A missing status always yields false.
     */
    public boolean isPlayable() {
        Integer playStatus = this.playStatus.getValue();
        if(playStatus != null){
            if(useLegacyRange){
                return  playStatus >= 20251 &&
                        playStatus < 20256;
            }else{
                return playStatus >= 2;
            }
        }
        return false;
    }

    /**
     * Returns 0 when no status has been set yet.
     */
    public int getPlayStatus() {
        if (playStatus.getValue() == null) {
            return 0;
        }
        return playStatus.getValue();
    }

}
