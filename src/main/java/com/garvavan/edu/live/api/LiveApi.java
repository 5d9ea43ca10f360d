/*
 * Declares the Retrofit endpoints for the live room: paged chat history, a ping, room entry,
 * history video and sending a chat message. ApiDomainProvider ties this interface to the second
 * DomainKeys entry. Each call passes the snap cookie, state cookie and user token that
 * LiveRoomRepository reads from the session. Responses come in different wrappers (ApiResponse,
 * DataResult, BaseResult or a plain String), which the repository unwraps accordingly.
 */
package com.garvavan.edu.live.api;

import com.garvavan.edu.live.entity.ApiResponse;
import com.garvavan.edu.live.entity.DataResult;
import com.garvavan.edu.live.entity.RoomDetail;
import com.garvavan.edu.live.entity.PelvadorInfo;
import com.garvavan.mqtt.MqttMessage;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LiveApi {

    /**
     * The date is sent as text in whatever format the caller supplies, and pageNum and pageSize
     * are passed through unchanged from getChatHistory.
     */
    @GET("/api/1/hexun/room/get/room/page/message")
    Observable<ApiResponse<List<MqttMessage>>> getRoomMessages(@Query("roomId") String roomId, @Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize, @Query("date") String date,
                                                        @Query("snapCookie") String snapCookie, @Query("stateCookie") String stateCookie,
                                                        @Query("userToken") String userToken);


    /**
     * The body is returned as a raw String with no wrapper, and LiveRoomRepository passes it on
     * without mapping.
     */
    @GET("/api/1/hexun/room/user/room/online/ping")
    Observable<String> pingOnline(@Query("roomId") String roomId, @Query("snapCookie") String snapCookie,
                           @Query("stateCookie") String stateCookie, @Query("userToken") String userToken);


    /**
     * Besides the session values this also sends the device IP; the result is a DataResult, not
     * the BaseResult used elsewhere.
     */
    @GET("/api/1/hexun/room/enter/room")
    Observable<DataResult<RoomDetail>> enterRoom(@Query("roomId") String roomId,
                                                 @Query("snapCookie") String snapCookie,
                                                 @Query("stateCookie") String stateCookie,
                                                 @Query("userToken") String userToken,
                                                 @Query("clientIp") String clientIp);


    /**
     * 获取直播间视频
     */
    @GET("/api/1/hexun/room/get/class/history/video")
    Observable<BaseResult<PelvadorInfo>> getClassHistoryVideo(@Query("videoId") String videoId,
                                                    @Query("priceId") String priceId,
                                                    @Query("snapCookie") String snapCookie,
                                                    @Query("stateCookie") String stateCookie,
                                                    @Query("userToken") String userToken,
                                                    @Query("clientIp") String clientIp
    );


    /**
     * Every field is a String, so numeric values such as the room id must be converted by the
     * caller; LiveRoomRepository fills the nine message fields from one MqttMessage, and the raw
     * ApiResponse comes back unwrapped.
     */
    @FormUrlEncoded
    @POST("/api/1/hexun/room/user/send/msg")
    Observable<ApiResponse> sendMessage(@Field("snapCookie") String snapCookie,
                                            @Field("stateCookie") String stateCookie,
                                            @Field("userToken") String userToken,
                                            @Field("type") String type,
                                            @Field("from") String from,
                                            @Field("contentType") String contentType,
                                            @Field("topic") String topic,
                                            @Field("body") String body,
                                            @Field("sendToFree") String sendToFree,
                                            @Field("originalMsgId") String originalMsgId,
                                            @Field("secretMessage") String secretMessage,
                                            @Field("roomId") String roomId);


}
