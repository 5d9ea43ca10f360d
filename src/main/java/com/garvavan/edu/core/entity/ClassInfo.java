/*
 * Parcelable summary of a course class: watch progress, image, name, class duration and an extra
 * url1 string. writeToParcel and the Parcel constructor must keep the same field order, and the
 * no-argument constructor leaves every field at its default.
 */
package com.garvavan.edu.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程信息
 */

public class ClassInfo  implements Parcelable {

    private long playTime;//观看进度
    private String image;//课程图
    private String courseName;//课程名称
    private int classDuration;//课时时长
    /**
     * Has no getter; it is only carried through parceling.
     */
    private String url1;

    public ClassInfo() {
    }

    /**
     * Order matches writeToParcel: long, string, string, int, string.
     */
    protected ClassInfo(Parcel in) {
        playTime = in.readLong();
        image = in.readString();
        courseName = in.readString();
        classDuration = in.readInt();
        url1 = in.readString();
    }

    public static final Creator<ClassInfo> CREATOR = new Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel in) {
            return new ClassInfo(in);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(playTime);
        dest.writeString(image);
        dest.writeString(courseName);
        dest.writeInt(classDuration);
        dest.writeString(url1);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public long getPlayTime() {
        return playTime;
    }

    public String getImage() {
        return image;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getClassDuration() {
        return classDuration;
    }


}
