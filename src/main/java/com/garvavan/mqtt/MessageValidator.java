/*
 * Valid means a known item type (not -1), text or image content, and a non-empty body.
 */
package com.garvavan.mqtt;

import android.text.TextUtils;

public class MessageValidator {

    public static boolean isValid(MqttMessage message) {
        return message.getItemType() != -1
            && MessageTypes.isMessageType(message.getContentType())
            && !TextUtils.isEmpty(message.getBody());
    }
}
