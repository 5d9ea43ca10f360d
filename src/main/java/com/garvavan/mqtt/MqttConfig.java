/*
 * Holds connection settings and a topic list, created only through Builder. build copies the plain
 * fields and makes a new topics array. In it, each {roomId}, {userId} and {teacherId} placeholder
 * is replaced by the builder's value, and the builder's own array is left as it was. For example,
 * roomId "42" turns "chat/{roomId}" into "chat/42".
 */
package com.garvavan.mqtt;

/**
 * Mqtt configurations
 *
 */
public class MqttConfig {
    public String userName;
    public String password;
    public String serverUri;
    public String[] topics;
    public String roomId;
    public String teacherId;
    public String userId;

    /**
     * Private, so configs come only from Builder.build.
     */
    private MqttConfig() {

    }

    public static class Builder {
        public String userName;
        public String password;
        public String serverUri;
        public String[] topics;
        public String roomId;
        public String teacherId;
        public String userId;

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setServerUri(String uri) {
            this.serverUri = uri;
            return this;
        }

        public Builder setRoomId(String id) {
            this.roomId = id;
            return this;
        }

        public Builder setUserId(String id) {
            this.userId = id;
            return this;
        }

        public Builder setTopics(String[] topics) {
            this.topics = topics;
            return this;
        }

        /**
         * Each call makes a new MqttConfig from the builder's current values, so one builder can
         * produce several configs.
         */
        public MqttConfig build() {
            MqttConfig config = new MqttConfig();
            config.userId = this.userId;
            config.userName = this.userName;
            config.password = this.password;
            config.teacherId = this.teacherId;
            config.serverUri = this.serverUri;
            config.roomId = this.roomId;

            // Without topics, config.topics stays null.
            if (topics != null) {
                String[] mTopics = new String[topics.length];
                for (int i=0; i<mTopics.length; i++) {
                    String origin = topics[i];
                    String topic = origin;
                    // String.replace swaps every occurrence. Placeholders are handled in a fixed
                    // order: roomId, userId, then teacherId.
                    if (topic.contains("{roomId}")) {
                        topic = topic.replace("{roomId}", roomId);
                    }

                    if (topic.contains("{userId}")) {
                        topic = topic.replace("{userId}", userId);
                    }

                    if (topic.contains("{teacherId}")) {
                        topic = topic.replace("{teacherId}", teacherId);
                    }
                    mTopics[i] = topic;
                }
                config.topics = mTopics;
            }
            return config;
        }
    }
}
