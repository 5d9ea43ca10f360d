/*
 * Serializable description of a live room for one user, made of user info, user permissions, room
 * info and a popularCount. Nested classes carry each part. Only userInfo and roomInfo have
 * getters, and inside them only sessionId, userId and roomId. The remaining private fields can
 * therefore be reached only through reflection or Java serialization.
 */
package com.garvavan.edu.live.entity;

import java.io.Serializable;
import java.util.List;

public class RoomDetail implements Serializable {
    private UserInfo2 userInfo;

    public UserInfo2 getUserInfo() {
        return userInfo;
    }

    private UserPermissions userPermissions;
    private RoomInfo roomInfo;
    private int popularCount;

    /**
     * User record; its nested CustomAttributes declares no fields, so instances of it carry no
     * data.
     */
    public static class UserInfo2 implements Serializable {
        public String getSessionId() {
            return sessionId;
        }

        public int getUserId() {
            return userId;
        }

        private int userId;
        private String userName;
        private String nickName;
        private String lastSpeakTime;
        private String bindMobile;
        private String sessionId;
        private String userPhoto;
        private int primaryTeacherId;
        private boolean login;
        private CustomAttributes customAttributes;

        public static class CustomAttributes implements Serializable {

        }
    }

    /**
     * Boolean flags plus one string, canPubReason; none of them has a getter in this class.
     */
    public static class UserPermissions implements Serializable {
        private boolean isRoomOwner;
        private boolean isBaned;
        private boolean canPub;
        private String canPubReason;
        private boolean bbcode;
        private boolean isZhiboCompere;
        private boolean isTeacherRole;
        private boolean isVisitedRoomToday;
        private boolean isFirstTimeIntoRoom;
        private boolean isTeachersStudent;
        private boolean isTeacherAssistant;
        private boolean isCustomerService;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * Room settings; the nested EventGuessStockIndex, Phonology and ProductInfo declare no fields,
     * so their instances carry no data.
     */
    public static class RoomInfo implements Serializable {
        private int roomId;

        public int getRoomId() {
            return roomId;
        }

        private String roomName;
        private String imageUrl;
        private int ownerId;
        private String ownerNick;
        private String info;
        private int maxUser;
        private String announcements;
        private String videoUrl;
        private String topic;
        private String speakPolicy;
        private String type;
        private boolean importFromOldDb;
        private boolean roomOnline;
        private int speakInterval;
        private String opSuspendType;
        private String opSuspendTime;
        private String opSuspendInfo;
        private boolean opShow;
        private boolean opSuspend;
        private boolean hideSearch;
        private boolean filterTeacherMessage;

        private int topicWebinarId;
        private boolean filterStockInfo;
        private boolean suspend;
        private String template;
        private int level;
        private List<String> liveTab;
        private boolean teacherSuspend;
        private boolean allowSpeakForTempVip;
        private String auditStatus;
        private ProductInfo productInfo;
        private Phonology phonology;
        private EventGuessStockIndex eventGuessStockIndex;

        public static class EventGuessStockIndex implements Serializable {

        }

        public static class Phonology implements Serializable {

        }

        public static class ProductInfo implements Serializable {

        }
    }
}
