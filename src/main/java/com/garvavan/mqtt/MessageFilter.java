/*
 * Decides whether a parsed message may reach the listener; true lets it through.
 */
package com.garvavan.mqtt;

/**
 * 消息过滤器
 *
 */
public interface MessageFilter {

    boolean accept(MqttMessage message);
}
