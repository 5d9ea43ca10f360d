/*
 * Sends a chat message through the repository. On a successful reply it fills the sent message
 * with the current user's nickname and avatar and returns it as the response data. The repository
 * field is set after construction by ChatMessageSenderMembersInjector, so buildObservable needs
 * that injection first.
 */
package com.garvavan.edu.live.loader;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.live.entity.ApiResponse;
import com.garvavan.mqtt.MqttMessage;

import io.reactivex.Observable;

public class ChatMessageSender extends UseCase<ApiResponse<MqttMessage>> {

    LiveRepository repository;

    private UserSession userManager;

    public ChatMessageSender(UserSession userSession) {
        this.userManager = userSession;
    }

    @Override
    public Observable<ApiResponse<MqttMessage>> buildObservable(RequestParams requestParams) {

        final MqttMessage chatMsg = (MqttMessage) requestParams.getSerializable("chatMsg");
        // Stamped with the local clock in milliseconds before the request is built.
        chatMsg.setTime(System.currentTimeMillis());

        return repository.sendChatMessage(chatMsg).map(apiResponse -> {

            if (apiResponse.isSuccess()) {

                UserInfo userInfo = userManager.getUserInfo();

                chatMsg.setNickName(userInfo.getNickname());
                chatMsg.setUserImage(userInfo.getHeadImage());
                //区分用户自己
                chatMsg.setItemType(0);
                apiResponse.setData(chatMsg);
            }
            // Failed responses pass through with their data left as received.
            return (ApiResponse<MqttMessage>) apiResponse;
        });
    }
}
