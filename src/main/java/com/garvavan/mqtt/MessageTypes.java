/*
 * True only for the content types "text" and "image"; null gives false.
 */
package com.garvavan.mqtt;

public class MessageTypes {

    public static boolean isMessageType(String type) {
        return "text".equals(type) || "image".equals(type);
    }
}
