/*
 * Contract that ChatPresenter drives: the list-data view methods for chat messages, with nothing
 * added.
 */
package com.garvavan.edu.live.ui.chat.playback;

import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.mqtt.MqttMessage;

public interface ChatView extends ListDataView<MqttMessage> {
}
