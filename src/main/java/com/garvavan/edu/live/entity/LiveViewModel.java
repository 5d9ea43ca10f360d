/*
 * Holds the live room's screen state in LiveData for observers: course data, room detail, video
 * data, pelvador info and an event stream. It also keeps a state value that becomes 0 when course
 * data arrives and 1 when video data arrives. Video data is merged into the current course data,
 * so setCourseData must run before setVideoData when the video carries hxAttributes. Values are
 * written with setValue, which LiveData allows only on the main thread.
 */
package com.garvavan.edu.live.entity;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseHXAttribute;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.core.entity.TeacherDetailBean;

public class LiveViewModel extends ViewModel {
    private MutableLiveData<RoomEvent> eventData = new MutableLiveData<>();
    public MutableLiveData<CourseData> courseData = new MutableLiveData<>();
    public MutableLiveData<RoomDetail> roomDetail = new MutableLiveData<>();
    public MutableLiveData<CourseVideoBean> videoData = new MutableLiveData<>();
    public MutableLiveData<PelvadorInfo> pelvadorInfo = new MutableLiveData<>();

    public MutableLiveData<Integer> state = new MutableLiveData<>();

    /**
     * Room type 0 counts as normal; this dereferences the course data, so setCourseData must have
     * run first.
     */
    public boolean isNormalRoom() {
        return getCourseData().getRoomType() == 0;
    }

    /**
     * Returns false until video data is set, and also after it has been set to null.
     */
    public boolean isLivePlaying() {
        CourseVideoBean value = getVideoData();
        return value == null ? false : value.isLive();
    }

    public void setRoomDetail(RoomDetail roomDetail) {
        this.roomDetail.setValue(roomDetail);
    }

    public void setState(int state) {
        this.state.setValue(state);
    }

    public void setCourseData(CourseData data) {
        setState(0);
        this.courseData.setValue(data);
    }

    public CourseData getCourseData() {
        return this.courseData.getValue();
    }

    public void setEventData(RoomEvent data) {
        eventData.setValue(data);
    }

    public void setVideoData(CourseVideoBean videoData) {
        // Copies the course's existing playTime onto the incoming attributes, then hands those
        // attributes to the course, so the course keeps its play position while taking the video's
        // other attribute values.
        if (videoData != null && videoData.hxAttributes != null) {
            CourseHXAttribute attr = courseData.getValue().getHxAttributes();
            if (attr != null) {
                videoData.hxAttributes.playTime = attr.playTime;
            }
            courseData.getValue().setHxAttributes(videoData.hxAttributes);
        }
        this.videoData.setValue(videoData);
        setState(1);
    }

    public int getCourseType() {
        return courseData.getValue().getCourseType();
    }

    public CourseVideoBean getVideoData() {
        return videoData.getValue();
    }

    public RoomDetail getRoomDetail() {
        return roomDetail.getValue();
    }

    public MutableLiveData<RoomEvent> getEventData() {
        return eventData;
    }

    /**
     * A plain field rather than LiveData, so changes to it reach no observers.
     */
    private TeacherDetailBean teacherDetail;

    public void setTeacherDetail(TeacherDetailBean teacherDetail) {
        this.teacherDetail = teacherDetail;
    }

    public TeacherDetailBean getTeacherDetail() {
        return teacherDetail;
    }

    public void setPelvadorInfo(PelvadorInfo pelvadorInfo) {
        this.pelvadorInfo.setValue(pelvadorInfo);
    }
}
