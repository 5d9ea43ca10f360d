/*
 * Describes one course entry and travels across Parcels, nesting a CourseVideoAttribute and a
 * CourseHXAttribute. The constructor and writeToParcel handle the same fields in the same order.
 * The nested objects go through readParcelable and writeParcelable and may be null. The helper
 * methods derive state mostly from hxAttributes, with isOpenClass falling back to this bean's own
 * openClass when hxAttributes is absent. mCourseVideoTypes is the one field left out of the
 * parcel.
 */
package com.garvavan.edu.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseVideoBean implements Parcelable {

    /**
     * Not part of the parcel sequence, so an instance rebuilt from a Parcel has this field null
     * until it is set again.
     */
    public CourseVideoTypes mCourseVideoTypes;
    public CourseVideoAttribute attributes;
    public String courseNo;
    public int clickNum;
    public String content;
    public int courseType;
    public long createTime;
    public String createUser;
    public String pelvadorAuthKey;
    public int duration;
    public int pelvadorActivityId;
    public String experienceShowTag;
    public int historyTime;
    public CourseHXAttribute hxAttributes;
    public String image;
    public String introduction;
    public int likeNum;
    public String name;
    public String parentNo;
    public int payment;
    /**
     * price and voidPrice are floats and pair with readFloat and writeFloat at their positions.
     */
    public float price;
    public String priceUnit;
    public int progress;
    public String refId;
    public int repeatKey;
    public String shoppingNotice;
    public String shortIntroduction;
    public int sonCourseNum;
    public long sortTimestamp;
    public int source;
    public int status;
    public int studyNum;
    public int subscribed;
    public String teacherName;
    public int trialDuration;
    public String teacherNo;
    public int updLock;
    public long updateTime;
    public String updateUser;
    public int viewNum;
    public float voidPrice;
    public int openClass;
    public int inLive;

    /**
     * Reads in exactly the order writeToParcel writes. courseNo comes after content here, and
     * teacherNo before trialDuration, even though the declarations differ, and both sides must
     * keep this order.
     */
    protected CourseVideoBean(Parcel in) {
        attributes = in.readParcelable(CourseVideoAttribute.class.getClassLoader());
        clickNum = in.readInt();
        content = in.readString();
        courseNo = in.readString();
        courseType = in.readInt();
        createTime = in.readLong();
        createUser = in.readString();
        pelvadorAuthKey = in.readString();
        duration = in.readInt();
        pelvadorActivityId = in.readInt();
        experienceShowTag = in.readString();
        historyTime = in.readInt();
        hxAttributes = in.readParcelable(CourseHXAttribute.class.getClassLoader());
        image = in.readString();
        introduction = in.readString();
        likeNum = in.readInt();
        name = in.readString();
        parentNo = in.readString();
        payment = in.readInt();
        price = in.readFloat();
        priceUnit = in.readString();
        progress = in.readInt();
        refId = in.readString();
        repeatKey = in.readInt();
        shoppingNotice = in.readString();
        shortIntroduction = in.readString();
        sonCourseNum = in.readInt();
        sortTimestamp = in.readLong();
        source = in.readInt();
        status = in.readInt();
        studyNum = in.readInt();
        subscribed = in.readInt();
        teacherName = in.readString();
        teacherNo = in.readString();
        trialDuration = in.readInt();
        updLock = in.readInt();
        updateTime = in.readLong();
        updateUser = in.readString();
        viewNum = in.readInt();
        voidPrice = in.readFloat();
        openClass = in.readInt();
        inLive = in.readInt();

    }

    /**
     * Widens the nested int groupId to long and returns 0 when hxAttributes is null.
     */
    public long getGroupId() {
        return hxAttributes == null ? 0 : hxAttributes.groupId;
    }

    public boolean isOpenClass() {
        // When hxAttributes is present, its boolean openClass decides, even if this bean's
        // openClass is 1. Only without hxAttributes does openClass == 1 count.
        return hxAttributes != null ? hxAttributes.openClass : openClass == 1;
    }

    /**
     * 判断是否拥有权限——CourseHXAttribute的hasRight为1
     */
    public boolean hasRight() {
        // Returns false whenever hxAttributes is null, regardless of the separate string hasRight
        // inside attributes.
        return hxAttributes != null && (1 == hxAttributes.hasRight);

    }

    public boolean isLive() {
        // && binds tighter than ||, so the result is true when inLive == 1, or when an online
        // hxAttributes sits on a type 4 or 5 course. For example, inLive 1 with courseType 2 gives
        // true, while inLive 0, onlineStatus 1 and courseType 2 gives false.
        return inLive == 1 || (hxAttributes != null && hxAttributes.onlineStatus == 1) && (courseType == 5 || courseType == 4);
    }

    public boolean isFree() {
        // Only payment 0 counts as free, and price is not consulted.
        return payment == 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(attributes, flags);
        dest.writeInt(clickNum);
        dest.writeString(content);
        dest.writeString(courseNo);
        dest.writeInt(courseType);
        dest.writeLong(createTime);
        dest.writeString(createUser);
        dest.writeString(pelvadorAuthKey);
        dest.writeInt(duration);
        dest.writeInt(pelvadorActivityId);
        dest.writeString(experienceShowTag);
        dest.writeInt(historyTime);
        dest.writeParcelable(hxAttributes, flags);
        dest.writeString(image);
        dest.writeString(introduction);
        dest.writeInt(likeNum);
        dest.writeString(name);
        dest.writeString(parentNo);
        dest.writeInt(payment);
        dest.writeFloat(price);
        dest.writeString(priceUnit);
        dest.writeInt(progress);
        dest.writeString(refId);
        dest.writeInt(repeatKey);
        dest.writeString(shoppingNotice);
        dest.writeString(shortIntroduction);
        dest.writeInt(sonCourseNum);
        dest.writeLong(sortTimestamp);
        dest.writeInt(source);
        dest.writeInt(status);
        dest.writeInt(studyNum);
        dest.writeInt(subscribed);
        dest.writeString(teacherName);
        dest.writeString(teacherNo);
        dest.writeInt(trialDuration);
        dest.writeInt(updLock);
        dest.writeLong(updateTime);
        dest.writeString(updateUser);
        dest.writeInt(viewNum);
        dest.writeFloat(voidPrice);
        dest.writeInt(openClass);
        dest.writeInt(inLive);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Row kind held in mCourseVideoTypes, which is never parceled.
     */
    public enum CourseVideoTypes {
        CourseGroup, CourseSubsetFirst, CourseSubsetNormal;
    }


    public static final Parcelable.Creator<CourseVideoBean> CREATOR = new Parcelable.Creator<CourseVideoBean>() {
        @Override
        public CourseVideoBean createFromParcel(Parcel in) {
            return new CourseVideoBean(in);
        }

        @Override
        public CourseVideoBean[] newArray(int size) {
            return new CourseVideoBean[size];
        }
    };


}
