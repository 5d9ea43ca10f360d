/*
 * Turns a raw Paho message received on a topic into a T.
 */
package com.garvavan.mqtt;


public interface MessageParser<T> {
    T parse(String topic, org.eclipse.paho.client.mqttv3.MqttMessage msg);
}
