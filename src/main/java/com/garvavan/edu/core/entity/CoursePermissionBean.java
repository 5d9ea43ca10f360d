/*
 * Carries one permission record for a course and a user across Parcels, with the constructor and
 * writeToParcel handling eight fields in one shared order.
 */
package com.garvavan.edu.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CoursePermissionBean implements Parcelable {

    public String courseNo;
    public long endTime;
    public int id;
    public int permission;
    public long startTime;
    public String teacherNo;
    public long updateTime;
    public String username;

    /**
     * This is the only constructor, and it is protected, so code outside this package gets
     * instances through CREATOR.
     */
    protected CoursePermissionBean(Parcel in) {
        courseNo = in.readString();
        // endTime, startTime and updateTime are longs and must keep readLong here and writeLong
        // below at matching positions.
        endTime = in.readLong();
        id = in.readInt();
        permission = in.readInt();
        startTime = in.readLong();
        teacherNo = in.readString();
        updateTime = in.readLong();
        username = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseNo);
        dest.writeLong(endTime);
        dest.writeInt(id);
        dest.writeInt(permission);
        dest.writeLong(startTime);
        dest.writeString(teacherNo);
        dest.writeLong(updateTime);
        dest.writeString(username);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoursePermissionBean> CREATOR = new Creator<CoursePermissionBean>() {
        @Override
        public CoursePermissionBean createFromParcel(Parcel in) {
            return new CoursePermissionBean(in);
        }

        @Override
        public CoursePermissionBean[] newArray(int size) {
            return new CoursePermissionBean[size];
        }
    };


}
