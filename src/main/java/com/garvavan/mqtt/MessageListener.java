/*
 * Receives accepted messages, connect errors and lost-connection causes.
 */
package com.garvavan.mqtt;

/**
 * Mqtt message listener
 */
public interface MessageListener {

    void onMessage(MqttMessage message);

    void onError(Throwable e);

    void onConnectionLost(Throwable e);
}
