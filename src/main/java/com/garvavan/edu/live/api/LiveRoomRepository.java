/*
 * Implements LiveRepository by calling CourseApi and LiveApi through ApiService and unwrapping
 * each wrapper with getData. Most methods first read the current user from userManager and pass
 * its snap cookie, state cookie and user token. When getUserInfo returns null they fall back to
 * empty strings, so the request is still sent. Some also send the device IP from NetworkUtils.
 * userManager must be injected before any session-reading method runs, or the getUserInfo call
 * throws a NullPointerException.
 */
package com.garvavan.edu.live.api;

import com.garvavan.edu.common.display.NetworkUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.core.entity.PlaybackCourseData;
import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.live.entity.ApiResponse;
import com.garvavan.edu.live.entity.DataResult;
import com.garvavan.edu.live.entity.RoomDetail;
import com.garvavan.edu.live.entity.PelvadorInfo;
import com.garvavan.edu.live.loader.LiveRepository;
import com.garvavan.mqtt.MqttMessage;
import com.garvavan.net.ApiService;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class LiveRoomRepository implements LiveRepository {


    /**
     * Package-private so LiveRoomRepositoryMembersInjector in the same package can assign it
     * directly.
     */
    UserSession userManager;


    @Override
    public Observable<RoomDetail> getRoomInfo(String roomId) {
        UserInfo userInfo = userManager.getUserInfo();
        String stateCookie = "";
        String snapCookie = "";
        String userToken = "";
        // With no user, the three empty defaults are sent as they are; values are copied only when
        // a user exists.
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
        }
        return ApiService.create(LiveApi.class)
                .enterRoom(roomId, snapCookie, stateCookie, userToken, NetworkUtils.getIpAddress())
                .map(DataResult::getData);
    }

    @Override
    public Observable<String> pingOnline(String roomId) {
        UserInfo userInfo = userManager.getUserInfo();
        String stateCookie = "";
        String snapCookie = "";
        String userToken = "";
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
        }
        // The ping result is passed through as the raw String without unwrapping, and no IP is
        // sent.
        return ApiService.create(LiveApi.class)
                .pingOnline(roomId, snapCookie, stateCookie, userToken);
    }


    @Override
    public Observable<ApiResponse> sendChatMessage(MqttMessage mqttMessage) {
        UserInfo userInfo = userManager.getUserInfo();
        String stateCookie = "";
        String snapCookie = "";
        String userToken = "";
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
        }
        // mqttMessage must not be null; its getters supply the nine message fields in the order
        // LiveApi.sendMessage expects, and adding "" turns the room id into text for the roomId
        // field.
        return ApiService.create(LiveApi.class)
                .sendMessage(snapCookie, stateCookie, userToken, mqttMessage.getType(), mqttMessage.getFrom(), mqttMessage.getContentType(),
                        mqttMessage.getTopic(), mqttMessage.getBody(), mqttMessage.getSendToFree(), mqttMessage.getOriginalMsgId(),
                        mqttMessage.getSecretMessage(), mqttMessage.getFromRoomId() + "");
    }

    @Override
    public Observable<List<MqttMessage>> getChatHistory(String roomId, int pageNum, int pageSize, String date) {
        UserInfo userInfo = userManager.getUserInfo();
        String clientIp = NetworkUtils.getIpAddress();
        String stateCookie = "";
        String snapCookie = "";
        String userToken = "";
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
        }
        // Paging values and date pass through unchanged; a null data list errors the stream, as
        // described for getRoomInfo.
        return ApiService.create(LiveApi.class)
                .getRoomMessages(roomId, pageNum, pageSize, date, snapCookie, stateCookie, userToken)
                .map(ApiResponse::getData);
    }

    /**
     * Sends no session values, so it does not touch userManager.
     */
    @Override
    public Observable<List<CourseData>> getCourseList(String teacherNo, int pageNo, int pageSize) {
        return ApiService.create(CourseApi.class)
                .getVipCourses(teacherNo, pageNo, pageSize)
                .map(BaseResult::getData);
    }

    /**
     * Converts each playback entry into its CourseData. A null data list becomes an empty list,
     * and the entries are emitted one by one. Each course gets its entry's history and roomType 1,
     * and toList gathers them back in order. For example, three entries produce a list of three
     * courses, while a null or empty response produces an empty list rather than an error.
     */
    @Override
    public Observable<List<CourseData>> getCourseHistory(String courseNo) {
        UserInfo userInfo = userManager.getUserInfo();
        String stateCookie = "";
        String snapCookie = "";
        String userToken = "";
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
        }
        return ApiService.create(CourseApi.class)
                .getCourseHistory(courseNo, snapCookie, stateCookie, userToken)
                .map(r -> r.getData() == null ? Collections.<PlaybackCourseData>emptyList() : r.getData())
                .flatMap(list -> Observable.fromIterable(list))
                .map(data -> {
                    // Each entry must carry a course; a null here fails the stream when
                    // setHxAttributes is called.
                    CourseData course = data.getCourse();
                    // The CourseData from the response is changed in place, not copied.
                    course.setHxAttributes(data.getHistory());
                    course.setRoomType(1); /** 1 为历史直播间 */
                    return course;
                })
                .toList()
                .toObservable();
    }

    /**
     * Like getRoomInfo, this also sends the device IP with the session values.
     */
    @Override
    public Observable<CourseVideoBean> getCourseVideo(String courseNo) {
        UserInfo userInfo = userManager.getUserInfo();
        String stateCookie = "";
        String snapCookie = "";
        String userToken = "";
        String clientIp = NetworkUtils.getIpAddress();
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
        }
        return ApiService.create(CourseApi.class).getCourseDetail(courseNo, snapCookie, stateCookie, userToken, clientIp)
                .map(BaseResult::getData);
    }

    /**
     * Only the single token is sent here; with no user it is an empty string.
     */
    @Override
    public Observable<Object> receiveCoupon(String courseNo) {
        UserInfo userInfo = userManager.getUserInfo();
        String token = "";
        if (userInfo != null) {
            token = userInfo.getToken();
        }
        return ApiService.create(CourseApi.class).receiveCoupon(courseNo, token).map(BaseResult::getData);
    }

    /**
     * Sends only teacherNo, with no session values.
     */
    @Override
    public Observable<TeacherDetailBean> getTeacherDetail(String teacherNo) {
        return ApiService.create(CourseApi.class).getTeacherDetail(teacherNo).map(BaseResult::getData);
    }

    /**
     * videoId and priceId go first, followed by the session values and the device IP read after
     * them.
     */
    @Override
    public Observable<PelvadorInfo> getVideoDetail(String videoId, String priceId) {
        UserInfo userInfo = userManager.getUserInfo();
        String stateCookie = "";
        String snapCookie = "";
        String userToken = "";
        if (userInfo != null) {
            stateCookie = userInfo.getStateCookie();
            snapCookie = userInfo.getSnapCookie();
            userToken = userInfo.getUserToken();
        }
        String clientIp = NetworkUtils.getIpAddress();

        return ApiService.create(LiveApi.class)
                .getClassHistoryVideo(videoId, priceId, snapCookie, stateCookie, userToken, clientIp)
                .map(BaseResult::getData);
    }
}
