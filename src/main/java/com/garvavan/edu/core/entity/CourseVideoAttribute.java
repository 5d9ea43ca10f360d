/*
 * Carries a course's attribute set across Parcels, with every field kept as a String, including
 * ones named for counts, flags and times. The constructor and writeToParcel handle 23 strings in
 * one shared order, and CREATOR routes each read to the constructor. CourseVideoBean nests an
 * instance under attributes.
 */
package com.garvavan.edu.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseVideoAttribute implements Parcelable {

    /**
     * Unlike in CourseHXAttribute, values such as onlineStatus, hasRight and classBeginTime are
     * strings here. Code that needs numbers has to parse them and cope with null.
     */
    public String playUrl3;
    public String onlineStatus;
    public String classHotLabel;
    public String visitNum;
    public String hasRight;
    public String payUrl;
    public String playUrl1;
    public String classBeginTime;
    public String classStatus;
    public String endDateTime;
    public String monthVisitNum;
    public String isShow;
    public String openClass;
    public String groupName;
    public String deleted;
    public String startDateTime;
    public String classSource;
    public String classDateDesc;
    public String groupInfo;
    public String classType;
    public String classContentType;
    public String status;
    public String detailImage;

    /**
     * All fields share the readString/writeString pair, so a reorder on one side would not fail.
     * It would silently place each value in the wrong field.
     */
    protected CourseVideoAttribute(Parcel in) {
        playUrl3 = in.readString();
        onlineStatus = in.readString();
        classHotLabel = in.readString();
        visitNum = in.readString();
        hasRight = in.readString();
        payUrl = in.readString();
        playUrl1 = in.readString();
        classBeginTime = in.readString();
        classStatus = in.readString();
        endDateTime = in.readString();
        monthVisitNum = in.readString();
        isShow = in.readString();
        openClass = in.readString();
        groupName = in.readString();
        deleted = in.readString();
        startDateTime = in.readString();
        classSource = in.readString();
        classDateDesc = in.readString();
        groupInfo = in.readString();
        classType = in.readString();
        classContentType = in.readString();
        status = in.readString();
        detailImage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playUrl3);
        dest.writeString(onlineStatus);
        dest.writeString(classHotLabel);
        dest.writeString(visitNum);
        dest.writeString(hasRight);
        dest.writeString(payUrl);
        dest.writeString(playUrl1);
        dest.writeString(classBeginTime);
        dest.writeString(classStatus);
        dest.writeString(endDateTime);
        dest.writeString(monthVisitNum);
        dest.writeString(isShow);
        dest.writeString(openClass);
        dest.writeString(groupName);
        dest.writeString(deleted);
        dest.writeString(startDateTime);
        dest.writeString(classSource);
        dest.writeString(classDateDesc);
        dest.writeString(groupInfo);
        dest.writeString(classType);
        dest.writeString(classContentType);
        dest.writeString(status);
        dest.writeString(detailImage);
    }

    @Override
    public int describeContents() {
        // Zero, because none of the contents is a file descriptor.
        return 0;
    }

    /**
     * readParcelable in CourseVideoBean looks this up to rebuild the nested attributes.
     */
    public static final Parcelable.Creator<CourseVideoAttribute> CREATOR = new Parcelable.Creator<CourseVideoAttribute>() {
        @Override
        public CourseVideoAttribute createFromParcel(Parcel in) {
            return new CourseVideoAttribute(in);
        }

        @Override
        public CourseVideoAttribute[] newArray(int size) {
            return new CourseVideoAttribute[size];
        }
    };


}
