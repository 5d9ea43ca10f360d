/*
 * Drives the chat from the live room data. Each room detail with user info triggers a history load
 * that runs until it succeeds once, and, if the user and session ids are valid, an MQTT connection
 * to that room. Received MQTT messages and successful sends are appended to the view. The client
 * lives in a field so a newer room detail or onDestory can disconnect it.
 */
package com.garvavan.edu.live.ui.chat.live;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.text.TextUtils;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.display.ParseUtils;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.log.LogUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.live.entity.ApiResponse;
import com.garvavan.edu.live.entity.LiveViewModel;
import com.garvavan.edu.live.entity.RoomDetail;
import com.garvavan.edu.live.loader.ChatMessageSender;
import com.garvavan.edu.live.loader.CourseStatusView;
import com.garvavan.mqtt.MessageListener;
import com.garvavan.mqtt.MqttConfig;
import com.garvavan.mqtt.MqttManager;
import com.garvavan.mqtt.MqttMessage;

import java.util.List;

public class ChatPresenter extends BasePresenter<ChatView> implements MessageListener {
    private MqttManager mqttClient;
    /**
     * Injected by ChatPresenterMembersInjector, as are messageRepo and context; mqttClient and
     * historyLoaded are not injected.
     */
    CourseStatusView historyRepo;
    ChatMessageSender messageRepo;
    Context context;
    /**
     * Set only after a successful history request, so a failed load is tried again on the next
     * room detail change.
     */
    private boolean historyLoaded;

    @Override
    public void onCreate() {
        super.onCreate();
        LiveViewModel viewModel = getViewModel(LiveViewModel.class);
        //1.加载讨论区消息
        //2.连接实时消息
        viewModel.roomDetail.observe(getLifecycleOwner(), new Observer<RoomDetail>() {
            @Override
            public void onChanged(RoomDetail roomDetail) {
                // A room detail without user info is ignored: no history load and no connection.
                RoomDetail.UserInfo2 userInfo = roomDetail.getUserInfo();
                if (userInfo != null) {
                    loadHistory();
                    int id = userInfo.getUserId();
                    String sessionId = userInfo.getSessionId();
                    // For example, user id 42, session id "s" and room id 7 give connectMqtt("42",
                    // "s", "7"). An id of 0 or an empty session id skips connecting, but history
                    // still loads.
                    if (id > 0 && !TextUtils.isEmpty(sessionId)) {
                        connectMqtt("" + id, sessionId, "" + roomDetail.getRoomInfo().getRoomId());
                    }
                }
            }
        });
    }

    private void loadHistory() {
        if (!historyLoaded) {
            historyRepo.release();
            //load history
            LiveViewModel viewModel = getViewModel(LiveViewModel.class);
            CourseData detail = viewModel.getCourseData();
            RoomDetail roomStatus = viewModel.getRoomDetail();
            // Stays -1 when there is no room detail or user info, and is sent as the userId
            // parameter unchanged.
            int uid = -1;
            if (roomStatus != null && roomStatus.getUserInfo() != null) {
                uid = roomStatus.getUserInfo().getUserId();
            }
            RequestParams requestValues = new RequestParams();
            requestValues.putInt("userId", uid);
            // Only the first page of ten messages is requested.
            requestValues.putInt("pageNum", 1);
            requestValues.putInt("pageSize", 10);
            requestValues.putString("roomId", detail.getRoomId());
            historyRepo.execute(requestValues, new ResultCallback<List<MqttMessage>>() {
                @Override
                public void onSuccess(List<MqttMessage> data) {
                    LogUtils.error("chatmsg", data.toString());
                    historyLoaded = true;
                    view.showHistory(data);
                }

                @Override
                public void onError(Response<List<MqttMessage>> resp) {
                    LogUtils.error("chatmsg", resp.getThrowable().getMessage());
                }
            });
        }
    }

    /**
     * The numeric user id, as text, is used as both user name and user id, and the session id
     * serves as password.
     */
    public void connectMqtt(String userId, String sessionId, String roomId) {
        MqttConfig config = new MqttConfig.Builder()
                .setServerUri(System.getProperty("edu.broker", "wss://broker.live.example:89/mqtt"))//system property "edu.broker" points the chat at another broker, e.g. tcp://127.0.0.1:1883
                .setUserName(userId)
                .setUserId(userId)
                .setPassword(sessionId)//user session id
                .setRoomId(roomId)//room id
                .setTopics(new String[]{"zhibo/room/{roomId}"})
                .build();

        // a new room detail replaces the room's chat connection
        if (mqttClient != null) {
            mqttClient.disconnect();
        }
        // The listener is set before connect is called, so messages received at once are routed to
        // onMessage on this presenter.
        mqttClient = new MqttManager(context).setListener(this).setConfig(config);
        mqttClient.connect();
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Null when no room detail ever passed the id and session checks, so there is nothing to
        // disconnect.
        if (mqttClient != null) {
            mqttClient.disconnect();
        }
    }

    @Override
    public void onMessage(MqttMessage message) {
        // Every received message goes straight to the bottom of the list; nothing here filters by
        // type or room.
        view.appendMessage(message);
    }

    @Override
    public void onError(Throwable ex) {

    }

    @Override
    public void onConnectionLost(Throwable cause) {

    }

    /**
     * Builds a text message for the current course room and submits it through messageRepo, not
     * through the MQTT client. The view changes only when the reply arrives.
     */
    public void sendChatMessage(String text) {
        String roomId = getViewModel(LiveViewModel.class).getCourseData().getRoomId();

        MqttMessage message = new MqttMessage();
        message.setBody(text);//msg contents
        message.setType("u_s");
        message.setSecretMessage("false");
        message.setFrom("pc");
        // For example, room "123" gives the topic "zhibo/room/123".
        message.setTopic("zhibo/room/" + roomId);
        message.setSendToFree("true");
        message.setContentType("text");

        // The numeric room id, for example "123" becomes 123, with 0 passed as the default.
        message.setFromRoomId(ParseUtils.parseIntOrDefault(roomId, 0));

        RequestParams requestValues = new RequestParams();
        requestValues.putSerializable("chatMsg", message);
        messageRepo.execute(requestValues, new ResultCallback<ApiResponse<MqttMessage>>() {
            @Override
            public void onSuccess(ApiResponse<MqttMessage> data) {
                // A successful reply clears the input and appends the message the server returns.
                // An unsuccessful reply only toasts its message text, and shows nothing when that
                // text is empty.
                if (data.isSuccess()) {
                    view.onMessageSent(data.getData());
                    view.appendMessage(data.getData());
                } else {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtils.getInstance().show(data.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<ApiResponse<MqttMessage>> resp) {
                Throwable ex = resp.getThrowable();
                // A missing exception or an empty message falls back to a fixed toast text.
                String msg = ex != null ? ex.getMessage() : null;
                ToastUtils.getInstance().show(TextUtils.isEmpty(msg) ? "消息发送失败" : msg);
            }
        });
    }
}
