/*
 * A Paho callback that parses each arriving message and hands it to the listener only if the
 * filter accepts it and then MessageValidator passes it. Lost connections go straight to the
 * listener. Exceptions from the parser leave messageArrived for the Paho client. Delivery and
 * connect-complete events do nothing here, and subclasses can override connectComplete.
 */
package com.garvavan.mqtt;

import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;

public class MqttCallbackHandler implements MqttCallbackExtended {

    private MessageParser<MqttMessage> parser;
    private MessageFilter filter;
    private MessageListener listener;

    public MqttCallbackHandler(MessageParser<MqttMessage> parser, MessageFilter filter, MessageListener listener) {
        this.parser = parser;
        this.filter = filter;
        this.listener = listener;
    }

    @Override
    public void connectionLost(Throwable cause) {
        listener.onConnectionLost(cause);
    }

    @Override
    public void messageArrived(String topic, org.eclipse.paho.client.mqttv3.MqttMessage message) throws Exception {
        MqttMessage mqttMessage = parser.parse(topic, message);
        if (filter.accept(mqttMessage) && MessageValidator.isValid(mqttMessage)) {
            listener.onMessage(mqttMessage);
        }
    }

    @Override
    public void deliveryComplete(org.eclipse.paho.client.mqttv3.IMqttDeliveryToken token) {

    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {

    }


}
