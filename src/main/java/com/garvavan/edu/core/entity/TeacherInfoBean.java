/*
 * Public-field teacher record passed as a Parcelable, with a background image, hxTeacherId, a
 * point string and a nested counts object. The counts bean is itself Parcelable and is embedded
 * through writeParcelable, while the course list uses typed-list writing. The constructor must
 * read the seventeen values in exactly the order writeToParcel writes them.
 */
package com.garvavan.edu.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeacherInfoBean implements Parcelable {
    /**
     * Fields are public and mutable, so any holder can change them after unparcelling; no getters
     * or setters stand in between.
     */
    public String backImgUrl;
    public long createTime;
    public String createUser;
    public String headPhoto;
    public String hxTeacherId;
    public String introduction;
    public String name;
    public String newsAuthorId;
    /**
     * Held as a nested object rather than a map, and parcelled through its own CREATOR and class
     * loader.
     */
    public NewsCourseCountBean newsCourseCount;
    public String point;
    public String shortIntroduction;
    public int sortNum;
    public int status;
    public String teacherNo;
    public long updateTime;
    public String updateUser;
    public List<CourseData> courseBeanList;


    protected TeacherInfoBean(Parcel in) {
        backImgUrl = in.readString();
        createTime = in.readLong();
        createUser = in.readString();
        headPhoto = in.readString();
        hxTeacherId = in.readString();
        introduction = in.readString();
        name = in.readString();
        newsAuthorId = in.readString();
        // readParcelable reads the class name that writeParcelable stored and resolves it with
        // this loader; a null written for newsCourseCount comes back as null.
        newsCourseCount = in.readParcelable(NewsCourseCountBean.class.getClassLoader());
        point = in.readString();
        shortIntroduction = in.readString();
        sortNum = in.readInt();
        status = in.readInt();
        teacherNo = in.readString();
        updateTime = in.readLong();
        updateUser = in.readString();
        // Last value in the format; reads a count and then that many CourseData items, or null if
        // the list was written as null.
        courseBeanList = in.createTypedArrayList(CourseData.CREATOR);
    }

    public static final Creator<TeacherInfoBean> CREATOR = new Creator<TeacherInfoBean>() {
        @Override
        public TeacherInfoBean createFromParcel(Parcel in) {
            return new TeacherInfoBean(in);
        }

        @Override
        public TeacherInfoBean[] newArray(int size) {
            return new TeacherInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backImgUrl);
        dest.writeLong(createTime);
        dest.writeString(createUser);
        dest.writeString(headPhoto);
        dest.writeString(hxTeacherId);
        dest.writeString(introduction);
        dest.writeString(name);
        dest.writeString(newsAuthorId);
        dest.writeParcelable(newsCourseCount, flags);
        dest.writeString(point);
        dest.writeString(shortIntroduction);
        dest.writeInt(sortNum);
        dest.writeInt(status);
        dest.writeString(teacherNo);
        dest.writeLong(updateTime);
        dest.writeString(updateUser);
        dest.writeTypedList(courseBeanList);
    }

    /**
     * Three integer counters (students, courses, news) parcelled as three ints, written and read
     * in declaration order.
     */
    public static class NewsCourseCountBean implements Parcelable {
        public int studentCount;
        public int courseCount;
        public int newsCount;

        protected NewsCourseCountBean(Parcel in) {
            studentCount = in.readInt();
            courseCount = in.readInt();
            newsCount = in.readInt();
        }

        public static final Creator<NewsCourseCountBean> CREATOR = new Creator<NewsCourseCountBean>() {
            @Override
            public NewsCourseCountBean createFromParcel(Parcel in) {
                return new NewsCourseCountBean(in);
            }

            @Override
            public NewsCourseCountBean[] newArray(int size) {
                return new NewsCourseCountBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here, student then course then news, must match the constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(studentCount);
            dest.writeInt(courseCount);
            dest.writeInt(newsCount);
        }
    }

}
