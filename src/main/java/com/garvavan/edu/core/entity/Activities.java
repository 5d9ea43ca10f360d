/*
 * Parcelable holder for one activity entry attached to a course, rebuilt through CREATOR; its only
 * constructor reads from a Parcel. All ten fields are written by writeToParcel and read back by
 * that constructor in the same order, so an Activities object crosses Intent and Bundle boundaries
 * with every value, even those without getters. Only backColor, keyword and introduction are
 * readable from outside, while toString prints every field.
 */
package com.garvavan.edu.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * curriculum_avtivities 可透传获取数据
 */

public class Activities implements Parcelable{

    private String backColor;
    private String name;
    private String keyword;
    private String courseNo;
    private long endTime;
    private String goodsNo;
    private int id;
    private String introduction;
    private long startTime;
    private int status;

    /**
     * Reads in exactly the order writeToParcel writes: backColor, name, keyword, courseNo,
     * endTime, goodsNo, id, introduction, startTime, status. Changing the order or adding a field
     * on one side only shifts every later read into the wrong field.
     */
    protected Activities(Parcel in) {
        backColor = in.readString();
        name = in.readString();
        keyword = in.readString();
        courseNo = in.readString();
        endTime = in.readLong();
        goodsNo = in.readString();
        id = in.readInt();
        introduction = in.readString();
        startTime = in.readLong();
        status = in.readInt();
    }

    /**
     * CourseData passes this to createTypedArrayList to rebuild its activities list.
     */
    public static final Creator<Activities> CREATOR = new Creator<Activities>() {
        @Override
        public Activities createFromParcel(Parcel in) {
            return new Activities(in);
        }

        @Override
        public Activities[] newArray(int size) {
            return new Activities[size];
        }
    };

    public String getBackColor() {
        return backColor;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getIntroduction() {
        return introduction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backColor);
        dest.writeString(name);
        dest.writeString(keyword);
        dest.writeString(courseNo);
        dest.writeLong(endTime);
        dest.writeString(goodsNo);
        dest.writeInt(id);
        dest.writeString(introduction);
        dest.writeLong(startTime);
        dest.writeInt(status);
    }

    @Override
    public String toString() {
        return "Activities{" +
                "backColor='" + backColor + '\'' +
                ", name='" + name + '\'' +
                ", keyword='" + keyword + '\'' +
                ", courseNo='" + courseNo + '\'' +
                ", endTime=" + endTime +
                ", goodsNo='" + goodsNo + '\'' +
                ", id=" + id +
                ", introduction='" + introduction + '\'' +
                ", startTime=" + startTime +
                ", status=" + status +
                '}';
    }
}
