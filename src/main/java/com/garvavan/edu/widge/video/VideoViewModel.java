package com.garvavan.edu.widge.video;

import android.arch.lifecycle.k;
import android.arch.lifecycle.p;

import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.live.entity.ProgressInfo;

/**
 * Holds playback state shared between the presenter and outside observers.
 */
public class VideoViewModel extends p {
    private int orientation = 0;
    /**
     * Makes the orientation change and the currentOrientation publish a single step. The event
     * itself is posted outside the lock.
     */
    private Object SYNC_LOCK = new Object();
    private k<VideoPlayEvent> event = new k<>();
    public k<CourseVideoBean> courseVideoBean = new k<>();
    public k<Integer> eventCode = new k<>();
    public k<ProgressInfo> playProgress = new k<ProgressInfo>();
    public k<Integer> currentOrientation = new k<>();

    public Integer getCurrentOrientation() {
        return currentOrientation.a();
    }

    public void setCurrentOrientation(Integer currentOrientation) {
        this.currentOrientation.a(currentOrientation);
    }

    public ProgressInfo getPlayProgress() {
        return playProgress.a();
    }

    public void updatePlayProgress(ProgressInfo progress) {
        this.playProgress.a(progress);
    }

    public Integer getEventCode() {
        return eventCode.a();
    }

    public void setEventCode(Integer eventCode) {
        this.eventCode.a(eventCode);
    }

    public void setCourseVideoBean(CourseVideoBean courseVideoBean) {
        this.courseVideoBean.a(courseVideoBean);
    }

    public CourseVideoBean getCourseVideoBean() {
        return this.courseVideoBean.a();
    }

    public void postEvent(VideoPlayEvent videoPlayEvent) {
        synchronized (SYNC_LOCK) {
            // Event 1 sets full screen (1) and event 2 sets normal (0). Any other code, such as -1
            // from back press, leaves orientation unchanged but still republishes it and posts the
            // event.
            switch (videoPlayEvent.event) {
                case 1:
                    orientation = 1;
                    break;
                case 2:
                    orientation = 0;
                    break;
                default:
                    break;
            }
            currentOrientation.a(orientation);
        }
        this.event.a(videoPlayEvent);
    }

    /**
     * Plain field read without the lock. It stays 0 until the first full-screen event.
     */
    public int getOrientation() {
        return orientation;
    }

    public k<VideoPlayEvent> getEvent() {
        return event;
    }

}
