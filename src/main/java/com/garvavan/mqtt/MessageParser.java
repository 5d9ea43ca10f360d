package com.garvavan.mqtt;

import org.eclipse.paho.a.a.r;

public interface MessageParser<T> {
    /**
     * Turns a raw payload received on topic into T. The topic argument may go unused.
     */
    T parse2(String topic, r msg);
}
