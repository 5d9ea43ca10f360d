/*
 * Teacher profile carried as a Parcelable, holding identity, display text, audit fields and the
 * teacher's course list, read back through getters. The parcel constructor and writeToParcel form
 * one fixed-order format of thirteen values, so a value added to the format has to go at the same
 * position in both.
 */
package com.garvavan.edu.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

/**
 * 老师详情
 */

public class TeacherDetailBean implements Parcelable{

    private long createTime;
    private String createUser;
    private String headPhoto;
    private String introduction;
    private String name;
    private int sortNum;
    private int status;
    private String teacherNo;
    private long updateTime;
    private String updateUser;
    private List<CourseData> courseBeanList;
    private String shortIntroduction;
    private String newsAuthorId;
    private Map<String, String> newsCourseCount;


    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public String getTeacherNo() {
        return teacherNo;
    }

    public List<CourseData> getCourseBeanList() {
        return courseBeanList;
    }

    public Map<String, String> getNewsCourseCount() {
        return newsCourseCount;
    }

    public String getShortIntroduction() {
        return shortIntroduction;
    }

    public String getNewsAuthorId() {
        return newsAuthorId;
    }

    /**
     * Values are read in the same order and with the same types that writeToParcel writes them; a
     * mismatch, such as readInt against writeLong, shifts every later value.
     */
    protected TeacherDetailBean(Parcel in) {
        createTime = in.readLong();
        createUser = in.readString();
        headPhoto = in.readString();
        introduction = in.readString();
        name = in.readString();
        sortNum = in.readInt();
        status = in.readInt();
        teacherNo = in.readString();
        updateTime = in.readLong();
        updateUser = in.readString();
        // The course list is rebuilt through CourseData.CREATOR to match the writeTypedList call;
        // a list written as null reads back as null, and an empty list reads back as a new empty
        // ArrayList.
        courseBeanList = in.createTypedArrayList(CourseData.CREATOR);
        shortIntroduction = in.readString();
        newsAuthorId = in.readString();
    }

    public static final Creator<TeacherDetailBean> CREATOR = new Creator<TeacherDetailBean>() {
        @Override
        public TeacherDetailBean createFromParcel(Parcel in) {
            return new TeacherDetailBean(in);
        }

        @Override
        public TeacherDetailBean[] newArray(int size) {
            return new TeacherDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createTime);
        dest.writeString(createUser);
        dest.writeString(headPhoto);
        dest.writeString(introduction);
        dest.writeString(name);
        dest.writeInt(sortNum);
        dest.writeInt(status);
        dest.writeString(teacherNo);
        dest.writeLong(updateTime);
        dest.writeString(updateUser);
        // Writes the element count followed by each course, so CourseData must itself be
        // Parcelable and expose the CREATOR used on the read side.
        dest.writeTypedList(courseBeanList);
        dest.writeString(shortIntroduction);
        dest.writeString(newsAuthorId);
    }
}
