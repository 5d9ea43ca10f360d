package com.garvavan.edu.live.entity;

import android.arch.lifecycle.k;
import android.arch.lifecycle.p;

import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseHXAttribute;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.core.entity.TeacherDetailBean;

/**
 * Room state for observers; state is 0 once course data is set and 1 once video data is set.
 */
public class LiveViewModel extends p {
    private k<RoomEvent> eventData = new k<>();
    public k<CourseData> courseData = new k<>();
    public k<RoomDetail> roomDetail = new k<>();
    public k<CourseVideoBean> videoData = new k<>();
    public k<PelvadorInfo> pelvadorInfo = new k<>();

    public k<Integer> state = new k<>();

    public boolean isNormalRoom() {
        // Room type 0 counts as a normal room.
        return getCourseData().getRoomType() == 0;
    }

    public boolean isLivePlaying() {
        CourseVideoBean value = getVideoData();
        // No video data yet counts as not playing.
        return value == null ? false : value.isLive();
    }

    public void setRoomDetail(RoomDetail roomDetail) {
        this.roomDetail.a(roomDetail);
    }

    public void setState(int state) {
        this.state.a(state);
    }

    public void setCourseData(CourseData data) {
        // state is set to 0 before courseData is updated.
        setState(0);
        this.courseData.a(data);
    }

    public CourseData getCourseData() {
        return this.courseData.a();
    }

    public void setEventData(RoomEvent data) {
        eventData.a(data);
    }

    public void setVideoData(CourseVideoBean videoData) {
        // New video attributes replace the course's, but keep the playTime the course already had.
        if (videoData != null && videoData.hxAttributes != null) {
            CourseHXAttribute attr = courseData.a().getHxAttributes();
            if (attr != null) {
                videoData.hxAttributes.playTime = attr.playTime;
            }
            courseData.a().setHxAttributes(videoData.hxAttributes);
        }
        this.videoData.a(videoData);
        // state is set to 1 only after videoData is updated.
        setState(1);
    }

    public int getCourseType2() {
        return courseData.a().getCourseType();
    }

    public CourseVideoBean getVideoData() {
        return videoData.a();
    }

    public RoomDetail getRoomDetail() {
        return roomDetail.a();
    }

    /**
     * Returns the holder itself, not its current value.
     */
    public k<RoomEvent> getEventData() {
        return eventData;
    }

    /**
     * Plain field, not held in an observable holder like the others.
     */
    private TeacherDetailBean teacherDetail;

    public void setTeacherDetail(TeacherDetailBean teacherDetail) {
        this.teacherDetail = teacherDetail;
    }

    public TeacherDetailBean getTeacherDetail() {
        return teacherDetail;
    }

    public void setPelvadorInfo(PelvadorInfo pelvadorInfo) {
        this.pelvadorInfo.a(pelvadorInfo);
    }
}
