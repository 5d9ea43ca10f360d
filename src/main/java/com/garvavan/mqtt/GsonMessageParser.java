/*
 * Turns a raw Paho payload into an MqttMessage with Gson, then fills the derived fields. The item
 * type comes from the type code via TopicGroups, and the epoch time from messageTime. The nested
 * message is parsed from originalMessage, and the body is passed through BbCodeConverter.
 */
package com.garvavan.mqtt;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garvavan.mqtt.bbcode.BbCodeConverter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;


public class GsonMessageParser implements MessageParser<MqttMessage> {
    private Gson gson;
    private BbCodeConverter bbCodeConverter;

    public GsonMessageParser() {
        this.bbCodeConverter = new BbCodeConverter();
        this.gson = new Gson();
    }

    @Override public MqttMessage parse(String topic, org.eclipse.paho.client.mqttv3.MqttMessage message) {
        return parseMessage(topic, message);
    }

    public MqttMessage parseMessage(String topic, org.eclipse.paho.client.mqttv3.MqttMessage message) {
        // Decoded with the platform default charset.
        String msg = new String(message.getPayload());
        MqttMessage realMessage = gson.fromJson(msg, MqttMessage.class);
        realMessage.setItemType(TopicGroups.topicType(realMessage.getType()));
        realMessage.setTime(parseTime(realMessage.getMessageTime(), "yyyyMMddHHmmss"));
        return unpackMessage(realMessage);
    }

    public MqttMessage unpackMessage(MqttMessage message) {
        // A bad nested JSON is only printed and leaves orginMsg null. The body conversion after
        // the try still runs.
        try {
            String json = message.getOriginalMessage();
            if (!TextUtils.isEmpty(json)) {
                Log.e("teset", json);
                MqttMessage orginMsg = gson.fromJson(json, MqttMessage.class);
                message.setOrginMsg(orginMsg);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        message.setBody(bbCodeConverter.convert(message.getContentType(), message.getBody()));
        return message;
    }

    /**
     * Returns epoch milliseconds in the default time zone, or -1 for a null or unparsable string.
     * A new formatter per call means no SimpleDateFormat state is shared between threads.
     */
    public static long parseTime(String str, String pattern) {
        long d = -1;
        try {
            DateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
            d = str == null ? -1 : formatter.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }
}
