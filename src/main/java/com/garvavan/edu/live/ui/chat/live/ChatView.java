/*
 * Calls ChatPresenter makes on the chat screen: send confirmations, history batches and single
 * appended messages.
 */
package com.garvavan.edu.live.ui.chat.live;

import com.garvavan.arch.base.MvpView;
import com.garvavan.mqtt.MqttMessage;

import java.util.List;

/**
 * chat view
 */

public interface ChatView extends MvpView {
    void onMessageSent(MqttMessage msg);

    void showHistory(List<MqttMessage> data);

    void appendMessage(MqttMessage message);
}
