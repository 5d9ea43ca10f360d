/*
 * Holds one course record's flat set of attributes and copies it across Android Parcels field by
 * field. The Parcel constructor and writeToParcel walk the same 51 fields in the same order with
 * matching types, and CREATOR hands each Parcel to that constructor, so a write followed by a read
 * gives back the same values. Booleans travel as a single byte, longs and the one double keep
 * their width, and strings may be null. CourseVideoBean nests this object under hxAttributes and
 * rebuilds it through CREATOR.
 */
package com.garvavan.edu.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseHXAttribute implements Parcelable {

    /**
     * All fields are public and mutable, and nothing here checks their ranges. Any int or long
     * value, negatives included, is parceled as it is.
     */
    public String pelvadorAuthKey;
    public String playUrl3;
    public int onlineStatus;
    public String classHotLabel;
    public String pelvadorEmail;
    public String payUrl;
    public String playUrl1;
    public int hasRight;
    public String className;
    public int classId;
    /**
     * openClass and isOpenclass further down are two separate flags, each parceled on its own.
     * CourseVideoBean.isOpenClass reads only this one.
     */
    public boolean openClass;
    public String classDetail;
    public int classSource;
    public String classDateDesc;
    public int monthLearnNum;
    public int classContentType;
    /**
     * classEndTime, classBeginTime, updateTime, createTime and playTime are longs and must stay
     * paired with readLong and writeLong. Switching one of them to an int read would shift every
     * later field.
     */
    public long classEndTime;
    public int productId;
    public int pelvadorActivityId;
    public boolean isSingleSale;
    public double commentGoodRate;
    public int classStatus;
    public int enableChat;
    public long classBeginTime;
    public int countComment;
    public String classIntro;
    public String freePlayUrl1;
    public int classDuration;
    public int teacherId;
    public int learnNum;
    public boolean isLoginWatch;
    public String classImage;
    public int freeTrialTime;
    public int priceId;
    public int classType;
    public int groupId;
    public int createUserId;
    public int updateUserId;
    public boolean isDelete;
    public int visitNum;
    public int videoResource;
    public long updateTime;
    public int pelvadorPlayBackId;
    public String url1;
    public long createTime;
    public String name;
    public boolean isOpenclass;
    public long playTime;
    public int id;
    public String image;
    public String courseName;

    /**
     * Leaves every field at its Java default: null strings, zero numbers and false flags.
     */
    public CourseHXAttribute() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only makes every later read consume bytes meant for a
     * different field.
     */
    public CourseHXAttribute(Parcel in) {
        pelvadorAuthKey = in.readString();
        playUrl3 = in.readString();
        onlineStatus = in.readInt();
        classHotLabel = in.readString();
        pelvadorEmail = in.readString();
        payUrl = in.readString();
        playUrl1 = in.readString();
        hasRight = in.readInt();
        className = in.readString();
        classId = in.readInt();
        // A byte of 1 becomes true. Any nonzero byte would also read as true, although
        // writeToParcel only ever writes 0 or 1.
        openClass = in.readByte() != 0;
        classDetail = in.readString();
        classSource = in.readInt();
        classDateDesc = in.readString();
        monthLearnNum = in.readInt();
        classContentType = in.readInt();
        classEndTime = in.readLong();
        productId = in.readInt();
        pelvadorActivityId = in.readInt();
        isSingleSale = in.readByte() != 0;
        // commentGoodRate is the only double, so it must keep the readDouble/writeDouble pair at
        // this exact position.
        commentGoodRate = in.readDouble();
        classStatus = in.readInt();
        enableChat = in.readInt();
        classBeginTime = in.readLong();
        countComment = in.readInt();
        classIntro = in.readString();
        freePlayUrl1 = in.readString();
        classDuration = in.readInt();
        teacherId = in.readInt();
        learnNum = in.readInt();
        isLoginWatch = in.readByte() != 0;
        classImage = in.readString();
        freeTrialTime = in.readInt();
        priceId = in.readInt();
        classType = in.readInt();
        groupId = in.readInt();
        createUserId = in.readInt();
        updateUserId = in.readInt();
        isDelete = in.readByte() != 0;
        visitNum = in.readInt();
        videoResource = in.readInt();
        updateTime = in.readLong();
        pelvadorPlayBackId = in.readInt();
        url1 = in.readString();
        createTime = in.readLong();
        name = in.readString();
        isOpenclass = in.readByte() != 0;
        playTime = in.readLong();
        id = in.readInt();
        image = in.readString();
        courseName = in.readString();
    }


    /**
     * Append any new field both here and in the Parcel constructor, at the same position and with
     * the same read/write type pair.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pelvadorAuthKey);
        dest.writeString(playUrl3);
        dest.writeInt(onlineStatus);
        dest.writeString(classHotLabel);
        dest.writeString(pelvadorEmail);
        dest.writeString(payUrl);
        dest.writeString(playUrl1);
        dest.writeInt(hasRight);
        dest.writeString(className);
        dest.writeInt(classId);
        dest.writeByte((byte) (openClass ? 1 : 0));
        dest.writeString(classDetail);
        dest.writeInt(classSource);
        dest.writeString(classDateDesc);
        dest.writeInt(monthLearnNum);
        dest.writeInt(classContentType);
        dest.writeLong(classEndTime);
        dest.writeInt(productId);
        dest.writeInt(pelvadorActivityId);
        dest.writeByte((byte) (isSingleSale ? 1 : 0));
        dest.writeDouble(commentGoodRate);
        dest.writeInt(classStatus);
        dest.writeInt(enableChat);
        dest.writeLong(classBeginTime);
        dest.writeInt(countComment);
        dest.writeString(classIntro);
        dest.writeString(freePlayUrl1);
        dest.writeInt(classDuration);
        dest.writeInt(teacherId);
        dest.writeInt(learnNum);
        dest.writeByte((byte) (isLoginWatch ? 1 : 0));
        dest.writeString(classImage);
        dest.writeInt(freeTrialTime);
        dest.writeInt(priceId);
        dest.writeInt(classType);
        dest.writeInt(groupId);
        dest.writeInt(createUserId);
        dest.writeInt(updateUserId);
        dest.writeByte((byte) (isDelete ? 1 : 0));
        dest.writeInt(visitNum);
        dest.writeInt(videoResource);
        dest.writeLong(updateTime);
        dest.writeInt(pelvadorPlayBackId);
        dest.writeString(url1);
        dest.writeLong(createTime);
        dest.writeString(name);
        dest.writeByte((byte) (isOpenclass ? 1 : 0));
        dest.writeLong(playTime);
        dest.writeInt(id);
        dest.writeString(image);
        dest.writeString(courseName);
    }

    @Override
    public int describeContents() {
        // Zero means no special contents are reported, since none of these fields is a file
        // descriptor.
        return 0;
    }

    /**
     * readParcelable in CourseVideoBean looks this up to rebuild instances. newArray only
     * allocates an array of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<CourseHXAttribute> CREATOR = new Parcelable.Creator<CourseHXAttribute>() {
        @Override
        public CourseHXAttribute createFromParcel(Parcel in) {
            return new CourseHXAttribute(in);
        }

        @Override
        public CourseHXAttribute[] newArray(int size) {
            return new CourseHXAttribute[size];
        }
    };


}
