/*
 * Holds a user's profile, tokens and cookies as a plain object, not a Parcelable. Four fields have
 * setters (nickname, unionid, birthday, gender); the others are exposed through getters only or
 * not at all. clone() builds a fresh instance field by field, so changes made through setters on
 * the copy leave the source unchanged.
 */
package com.garvavan.edu.core.entity;

/**
 * Cloneable is implemented, but clone() does not call Object.clone(); it builds the copy through
 * the implicit no-argument constructor, which avoids the checked CloneNotSupportedException and
 * the cast.
 */
public class UserInfo implements Cloneable {
    private String brokerCode;
    private String headImage;
    private String nickname;
    private String phone;
    private String roomToken;
    /**
     * serverId, userType and gender are ints, so an unset value reads as 0 rather than null.
     */
    private int serverId;
    private String token;
    private String unionid;
    private int userType;
    private String username;
    private String birthday;
    private String snapCookie;
    private String stateCookie;
    private String userToken;
    private String hxuid;
    private String openid;
    private int gender;

    public String getOpenid() {
        return openid;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getServerId() {
        return serverId;
    }

    public String getToken() {
        return token;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public int getUserType() {
        return userType;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSnapCookie() {
        return snapCookie;
    }

    public String getStateCookie() {
        return stateCookie;
    }

    public String getUserToken() {
        return userToken;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "brokerCode='" + brokerCode + '\'' +
                ", headImage='" + headImage + '\'' +
                ", nickname='" + nickname + '\'' +
                ", phone='" + phone + '\'' +
                ", roomToken='" + roomToken + '\'' +
                ", serverId=" + serverId +
                ", token='" + token + '\'' +
                ", unionid='" + unionid + '\'' +
                ", userType=" + userType +
                ", username='" + username + '\'' +
                ", birthday='" + birthday + '\'' +
                ", snapCookie='" + snapCookie + '\'' +
                ", stateCookie='" + stateCookie + '\'' +
                ", userToken='" + userToken + '\'' +
                ", hxuid='" + hxuid + '\'' +
                ", openid='" + openid + '\'' +
                ", gender=" + gender +
                '}';
    }

    /**
     * Every field is copied by assignment, and since all reference fields are Strings, which are
     * immutable, the copy shares no mutable state with the source. A field added to the class must
     * also be copied here, or the clone will hold that field's default value.
     */
    @Override
    public UserInfo clone() {
        // temp starts with default values from the no-argument constructor, then each of the
        // seventeen fields is overwritten with this instance's value.
        UserInfo temp = new UserInfo();
        temp.brokerCode = brokerCode;
        temp.headImage = headImage;
        temp.nickname = nickname;
        temp.phone = phone;
        temp.roomToken = roomToken;
        temp.serverId = serverId;
        temp.token = token;
        temp.unionid = unionid;
        temp.userType = userType;
        temp.username = username;
        temp.birthday = birthday;
        temp.snapCookie = snapCookie;
        temp.stateCookie = stateCookie;
        temp.userToken = userToken;
        temp.hxuid = hxuid;
        temp.openid = openid;
        temp.gender = gender;
        return temp;
    }
}
