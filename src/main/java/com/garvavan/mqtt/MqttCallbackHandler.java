package com.garvavan.mqtt;

import org.eclipse.paho.a.a.r;

public class MqttCallbackHandler implements org.eclipse.paho.a.a.l {

    private MessageParser<MqttMessage> parser;
    private MessageFilter filter;
    private MessageListener listener;

    public MqttCallbackHandler(MessageParser<MqttMessage> parser, MessageFilter filter, MessageListener listener) {
        this.parser = parser;
        this.filter = filter;
        this.listener = listener;
    }

    @Override
    public void a(Throwable cause) {
        // listener must be non-null here and in the message callback below.
        listener.onConnectionLost(cause);
    }

    @Override
    public void a(String topic, r message) throws Exception {
        // Parse failures propagate out of this method, which is declared to throw Exception.
        MqttMessage mqttMessage = parser.parse2(topic, message);
        // The filter runs first. A message must pass both checks before the listener sees it.
        if (filter.accept(mqttMessage) && MessageValidator.isValid(mqttMessage)) {
            listener.onMessage(mqttMessage);
        }
    }

    @Override
    public void a(org.eclipse.paho.a.a.e token) {

    }

    @Override
    public void a(boolean reconnect, String serverURI) {

    }


}
