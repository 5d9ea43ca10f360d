/*
 * Parcelable bag of string attributes attached to a course, reached from CourseData through
 * getAttributes and getRoomId. Every field is a String, even ones named like counts, rates, flags
 * or times, so nothing here parses or checks values and callers must convert them themselves.
 * writeToParcel and the Parcel constructor list the fields in the same sequence, which lets
 * CREATOR rebuild an equal object after Intent or Bundle transfer. Most fields have no accessor
 * and are only preserved across parceling, and url and roomId are the only ones with setters.
 */
package com.garvavan.edu.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The public no-argument constructor leaves every field null; after that only url and roomId can
 * be assigned directly.
 */
public class CourseAttributes implements Parcelable {
    private String playUrl3;
    private String listImage;
    private String onlineStatus;
    private String classHotLabel;
    private String visitNum;
    private String hasRight;
    private String payUrl;
    private String playUrl1;
    private String commentGoodRate;
    private String classBeginTime;
    private String classStatus;
    private String countComment;
    private String monthVisitNum;
    private String roomId;
    private String classId;
    private String openClass;
    private String learnNum;
    private String classSource;
    private String classDateDesc;
    private String monthLearnNum;
    private String hasRoom;
    private String classType;
    private String classContentType;
    private String advertiseImage;
    private String longImage;// 课程详情封面图使用...
    private String url;// 课程封面图
    private String dataType;

    public CourseAttributes() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLongImage() {
        return longImage;
    }

    public String getAdvertiseImage() {
        return advertiseImage;
    }

    public String getListImage() {
        return listImage;
    }

    /**
     * Read by CourseData.getRoomId, which itself returns null when no attributes object is
     * present.
     */
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getDataType() {
        return dataType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(this.playUrl3);
        dest.writeString(this.listImage);
        dest.writeString(this.onlineStatus);
        dest.writeString(this.classHotLabel);
        dest.writeString(this.visitNum);
        dest.writeString(this.hasRight);
        dest.writeString(this.payUrl);
        dest.writeString(this.playUrl1);
        dest.writeString(this.commentGoodRate);
        dest.writeString(this.classBeginTime);
        dest.writeString(this.classStatus);
        dest.writeString(this.countComment);
        dest.writeString(this.monthVisitNum);
        dest.writeString(this.roomId);
        dest.writeString(this.classId);
        dest.writeString(this.openClass);
        dest.writeString(this.learnNum);
        dest.writeString(this.classSource);
        dest.writeString(this.classDateDesc);
        dest.writeString(this.monthLearnNum);
        dest.writeString(this.hasRoom);
        dest.writeString(this.classType);
        dest.writeString(this.classContentType);
        dest.writeString(this.advertiseImage);
        dest.writeString(this.longImage);
        dest.writeString(this.url);
        dest.writeString(this.dataType);
    }

    /**
     * Mirrors writeToParcel field for field. If a read is dropped or moved, later fields pick up
     * the wrong strings: removing the hasRight read would load the written hasRight value into
     * payUrl, and every field after it would be off by one.
     */
    protected CourseAttributes(Parcel in) {
        this.playUrl3 = in.readString();
        this.listImage = in.readString();
        this.onlineStatus = in.readString();
        this.classHotLabel = in.readString();
        this.visitNum = in.readString();
        this.hasRight = in.readString();
        this.payUrl = in.readString();
        this.playUrl1 = in.readString();
        this.commentGoodRate = in.readString();
        this.classBeginTime = in.readString();
        this.classStatus = in.readString();
        this.countComment = in.readString();
        this.monthVisitNum = in.readString();
        this.roomId = in.readString();
        this.classId = in.readString();
        this.openClass = in.readString();
        this.learnNum = in.readString();
        this.classSource = in.readString();
        this.classDateDesc = in.readString();
        this.monthLearnNum = in.readString();
        this.hasRoom = in.readString();
        this.classType = in.readString();
        this.classContentType = in.readString();
        this.advertiseImage = in.readString();
        this.longImage = in.readString();
        this.url = in.readString();
        this.dataType = in.readString();
    }

    /**
     * CourseData finds this through readParcelable with this class's class loader to rebuild its
     * nested attributes.
     */
    public static final Creator<CourseAttributes> CREATOR = new Creator<CourseAttributes>() {
        @Override
        public CourseAttributes createFromParcel(Parcel source) {
            return new CourseAttributes(source);
        }

        @Override
        public CourseAttributes[] newArray(int size) {
            return new CourseAttributes[size];
        }
    };
}
