package com.garvavan.edu.live.loader;

import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.edu.live.entity.ApiResponse;
import com.garvavan.edu.live.entity.RoomDetail;
import com.garvavan.edu.live.entity.PelvadorInfo;
import com.garvavan.mqtt.MqttMessage;

import io.reactivex.Observable;

import java.util.List;

public interface LiveRepository {

    /**
     * Returns a raw ApiResponse; ChatMessageSender casts it to an ApiResponse of MqttMessage.
     */
    Observable<ApiResponse> sendChatMessage(MqttMessage chatMsg);

    Observable<RoomDetail> getRoomInfo(String roomId);

    Observable<List<CourseData>> getCourseList(String teacherNo,
                                        int page,
                                        int pageSize);

    /**
     * Mind the order: pageSize comes before pageIndex here, the reverse of getCourseList.
     */
    Observable<List<MqttMessage>> getChatHistory(String roomId,
                                                       int pageSize,
                                                       int pageIndex,
                                                       String msgId);

    Observable<PelvadorInfo> getVideoDetail(String videoId, String priceId);

    Observable<String> getLiveToken(String roomId);

    Observable<List<CourseData>> getTeacherCourses(String teacherNo);

    Observable<CourseVideoBean> getCourseVideo(String courseNo);

    Observable<Object> getCourseStatus(String courseNo);

    Observable<TeacherDetailBean> getTeacherDetail(String teacherNo);
}
