/*
 * Holds the state shared by the video presenter and its observers: the current course bean, player
 * event codes, playback progress, orientation, and a stream of VideoPlayEvent objects. Each value
 * lives in a MutableLiveData that is written with setValue, so writers must call it on the main
 * thread. postEvent records orientation changes in a plain int field under a lock, republishes the
 * orientation, and then emits the event itself.
 */
package com.garvavan.edu.widge.video;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.live.entity.ProgressInfo;

public class VideoViewModel extends ViewModel {
    /**
     * Starts at 0 and changes only when postEvent receives an orientation event. The presenter's
     * back handling compares it with ScreenOrientation.HORIZONTAL.
     */
    private int orientation = 0;
    private Object SYNC_LOCK = new Object();
    private MutableLiveData<VideoPlayEvent> event = new MutableLiveData<>();
    public MutableLiveData<CourseVideoBean> courseVideoBean = new MutableLiveData<>();
    public MutableLiveData<Integer> eventCode = new MutableLiveData<>();
    public MutableLiveData<ProgressInfo> playProgress = new MutableLiveData<ProgressInfo>();
    public MutableLiveData<Integer> currentOrientation = new MutableLiveData<>();

    public Integer getCurrentOrientation() {
        return currentOrientation.getValue();
    }

    public void setCurrentOrientation(Integer currentOrientation) {
        this.currentOrientation.setValue(currentOrientation);
    }

    public ProgressInfo getPlayProgress() {
        return playProgress.getValue();
    }

    public void updatePlayProgress(ProgressInfo progress) {
        this.playProgress.setValue(progress);
    }

    public Integer getEventCode() {
        return eventCode.getValue();
    }

    public void setEventCode(Integer eventCode) {
        this.eventCode.setValue(eventCode);
    }

    public void setCourseVideoBean(CourseVideoBean courseVideoBean) {
        this.courseVideoBean.setValue(courseVideoBean);
    }

    public CourseVideoBean getCourseVideoBean() {
        return this.courseVideoBean.getValue();
    }

    public void postEvent(VideoPlayEvent videoPlayEvent) {
        synchronized (SYNC_LOCK) {
            switch (videoPlayEvent.event) {
                case VideoPlayEvent.ORIENTATION_HORIZON:
                    orientation = ScreenOrientation.HORIZONTAL;
                    break;
                case VideoPlayEvent.ORIENTATION_VERTICAL:
                    orientation = ScreenOrientation.VERTICAL;
                    break;
                default:
                    break;
            }
            // Runs for every event, so a non-orientation event such as EXIT republishes the
            // unchanged orientation.
            currentOrientation.setValue(orientation);
        }
        // Emitted after the lock is released. By then, orientation already reflects this event.
        this.event.setValue(videoPlayEvent);
    }

    public int getOrientation() {
        return orientation;
    }

    public MutableLiveData<VideoPlayEvent> getEvent() {
        return event;
    }

}
