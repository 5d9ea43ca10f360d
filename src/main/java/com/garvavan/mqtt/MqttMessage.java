/*
 * A Serializable message record that Gson fills from the JSON payload by field name, including
 * fields without setters. Absent fields stay null, 0 or false. GsonMessageParser then overwrites
 * itemType, time, orginMsg and body, so JSON values for those are replaced. Every field is a
 * string, a primitive or this same type.
 */
package com.garvavan.mqtt;

import java.io.Serializable;

public class MqttMessage implements Serializable {
    private String messageId;
    private String userName;
    /**
     * Raw yyyyMMddHHmmss text; its parsed value is stored in time.
     */
    private String messageTime;
    /**
     * Replaced after parsing by BbCodeConverter's output for contentType. An empty body fails
     * validation.
     */
    private String body;
    /**
     * SelfMessageFilter compares it as decimal text with config.userId, so userId 7 is dropped
     * when that id is "7".
     */
    private int userId;
    private int fromRoomId;
    /**
     * Code that TopicGroups maps to itemType.
     */
    private String type;
    /**
     * Nested message parsed from originalMessage in unpackMessage. It stays null when
     * originalMessage is empty. Being the same type, it must remain Serializable too.
     */
    private MqttMessage orginMsg;
    /**
     * Must be "text" or "image" for the message to pass validation.
     */
    private String contentType;
    private String senderId;
    private boolean isTeachersStudent;
    private String userImage;
    private boolean primaryTeacher;
    private String nickName;
    private boolean showTime;
    private boolean showFirstOfDay;
    private int svrId;
    /**
     * Epoch milliseconds from messageTime, or -1 when that is missing or unparsable.
     */
    private long time;
    /**
     * Nested JSON that unpackMessage parses into orginMsg.
     */
    private String originalMessage;
    /**
     * Group number from TopicGroups. -1 means the type matched no group, and MessageValidator then
     * rejects the message.
     */
    private int itemType;
    private String topic;
    private String teacherName;
    private String originalMsgId;
    private String secretMessage;
    private String from;
    private String sendToFree;

    public MqttMessage getOrginMsg() {
        return orginMsg;
    }

    public void setOrginMsg(MqttMessage orginMsg) {
        this.orginMsg = orginMsg;
    }

    public String getOriginalMessage() {
        return originalMessage;
    }

    public String getUserName() {
        return userName;
    }

    public void setShowFirstOfDay(boolean showFirstOfDay) {
        this.showFirstOfDay = showFirstOfDay;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getOriginalMsgId() {
        return originalMsgId;
    }

    public String getSecretMessage() {
        return secretMessage;
    }

    public void setSecretMessage(String secretMessage) {
        this.secretMessage = secretMessage;
    }

    public String getSendToFree() {
        return sendToFree;
    }

    public void setSendToFree(String sendToFree) {
        this.sendToFree = sendToFree;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public int getFromRoomId() {
        return fromRoomId;
    }

    public void setFromRoomId(int fromRoomId) {
        this.fromRoomId = fromRoomId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
