/*
 * Rejects messages whose userId, as decimal text, equals config.userId; all other messages pass.
 */
package com.garvavan.mqtt;

public class SelfMessageFilter implements MessageFilter {

    private MqttConfig config;

    public SelfMessageFilter(MqttConfig config) {
        this.config = config;
    }

    @Override
    public boolean accept(MqttMessage message) {
        String userId = config.userId;
        return !(("" + message.getUserId()).equals(userId));
    }
}
