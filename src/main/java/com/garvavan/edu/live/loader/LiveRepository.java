package com.garvavan.edu.live.loader;

import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.edu.live.entity.ApiResponse;
import com.garvavan.edu.live.entity.RoomDetail;
import com.garvavan.edu.live.entity.PelvadorInfo;
import com.garvavan.mqtt.MqttMessage;

import io.reactivex.f_2;

import java.util.List;

public interface LiveRepository {

    /**
     * Returns a raw ApiResponse; ChatMessageSender casts it to an ApiResponse of MqttMessage.
     */
    f_2<ApiResponse> sendChatMessage(MqttMessage chatMsg);

    f_2<RoomDetail> getRoomInfo(String roomId);

    f_2<List<CourseData>> getCourseList(String teacherNo,
                                        int page,
                                        int pageSize);

    /**
     * Mind the order: pageSize comes before pageIndex here, the reverse of getCourseList.
     */
    f_2<List<MqttMessage>> getChatHistory(String roomId,
                                                       int pageSize,
                                                       int pageIndex,
                                                       String msgId);

    f_2<PelvadorInfo> getVideoDetail(String videoId, String priceId);

    f_2<String> getLiveToken(String roomId);

    f_2<List<CourseData>> getTeacherCourses(String teacherNo);

    f_2<CourseVideoBean> getCourseVideo(String courseNo);

    f_2<Object> getCourseStatus(String courseNo);

    f_2<TeacherDetailBean> getTeacherDetail(String teacherNo);
}
