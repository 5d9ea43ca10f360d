/*
 * Carries a course summary, including a nested teacher object and a nested attributes object,
 * across Parcels. The Parcel constructor and writeToParcel handle twelve fields in one shared
 * order. That order ends with source, which is declared further down but still belongs to the
 * sequence. Nested objects go through writeParcelable and readParcelable, which store the class
 * name so that the matching CREATOR can rebuild them, and a null nested value comes back as null.
 */
package com.garvavan.edu.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseInfo implements Parcelable {
    private String teacherNo;
    private int courseType;
    private long duration;
    private String image;
    private String name;
    private String courseNo;
    private int sonCourseNum;
    private String shortIntroduction;
    private String introduction;
    private CourseTeacher teacherBean;
    private CourseAttributes attributes;

    /**
     * Leaves every field at its default. The class offers no setters, so populated values arrive
     * through the Parcel constructor.
     */
    public CourseInfo() {

    }

    protected CourseInfo(Parcel in) {
        teacherNo = in.readString();
        courseType = in.readInt();
        duration = in.readLong();
        image = in.readString();
        name = in.readString();
        courseNo = in.readString();
        sonCourseNum = in.readInt();
        shortIntroduction = in.readString();
        introduction = in.readString();
        // Each nested read passes its own class's loader so that the class name stored in the
        // parcel can be resolved.
        teacherBean = in.readParcelable(CourseTeacher.class.getClassLoader());
        attributes = in.readParcelable(CourseAttributes.class.getClassLoader());
        // source is read last to mirror writeToParcel. Moving its declaration does not change the
        // parcel order; only moving this line together with the matching write does.
        source = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teacherNo);
        dest.writeInt(courseType);
        dest.writeLong(duration);
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(courseNo);
        dest.writeInt(sonCourseNum);
        dest.writeString(shortIntroduction);
        dest.writeString(introduction);
        dest.writeParcelable(teacherBean, flags);
        dest.writeParcelable(attributes, flags);
        dest.writeInt(source);
    }

    public static final Creator<CourseInfo> CREATOR = new Creator<CourseInfo>() {
        @Override
        public CourseInfo createFromParcel(Parcel in) {
            return new CourseInfo(in);
        }

        @Override
        public CourseInfo[] newArray(int size) {
            return new CourseInfo[size];
        }
    };

    public String getTeacherNo() {
        return teacherNo;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public int getSonCourseNum() {
        return sonCourseNum;
    }

    public String getShortIntroduction() {
        return shortIntroduction;
    }

    public CourseTeacher getTeacherBean() {
        return teacherBean;
    }

    public CourseAttributes getAttributes() {
        return attributes;
    }

    /**
     * Declared after the getters, yet it is the final int in the parcel sequence.
     */
    private int source;

    public int getSource() {
        return source;
    }

}
