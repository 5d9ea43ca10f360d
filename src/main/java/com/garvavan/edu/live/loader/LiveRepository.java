/*
 * Declares the data operations used by the live-room loaders and ChatMessageSender, each returning
 * an RxJava Observable: chat sending and history, room and video details, course lists, history
 * and video, coupon receipt, teacher detail and an online ping.
 */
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
     * Returns a raw ApiResponse; ChatMessageSender casts it and, on success, sets its data to the
     * sent message.
     */
    Observable<ApiResponse> sendChatMessage(MqttMessage chatMsg);

    Observable<RoomDetail> getRoomInfo(String roomId);

    /**
     * Paged; CourseListLoader passes page and pageSize straight from its request parameters.
     */
    Observable<List<CourseData>> getCourseList(String teacherNo,
                                        int page,
                                        int pageSize);

    Observable<List<MqttMessage>> getChatHistory(String roomId,
                                                       int pageNum,
                                                       int pageSize,
                                                       String date);

    Observable<PelvadorInfo> getVideoDetail(String videoId, String priceId);

    Observable<String> pingOnline(String roomId);

    Observable<List<CourseData>> getCourseHistory(String courseNo);

    Observable<CourseVideoBean> getCourseVideo(String courseNo);

    Observable<Object> receiveCoupon(String courseNo);

    Observable<TeacherDetailBean> getTeacherDetail(String teacherNo);
}
