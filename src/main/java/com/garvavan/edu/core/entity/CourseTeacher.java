/*
 * Carries a teacher profile across Parcels, and CourseInfo nests one as teacherBean. The
 * constructor reads sixteen fields in the same order that writeToParcel writes them. The last five
 * go liveCourses, newsAuthorId, newsCourseCountl, point, pointTime, which differs from their
 * declaration order, so the parcel sequence is set by these two methods and not by the field list.
 * Only name, shortIntroduction and teacherNo are exposed through getters.
 */
package com.garvavan.edu.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseTeacher implements Parcelable {

    private String backImgUrl;
    private String createUser;
    private String headPhoto;
    private String hxTeacherId;
    private String introduction;
    private String name;
    private String shortIntroduction;
    private int sortNum;
    private int status;
    private String teacherNo;
    private String updateUser;
    private String point;
    private String pointTime;
    private String liveCourses;
    private String newsCourseCountl;
    private String newsAuthorId;

    /**
     * This is the only constructor, and it is protected, so code outside the package, including
     * CourseInfo's nested read, gets instances through CREATOR.
     */
    protected CourseTeacher(Parcel in) {
        backImgUrl = in.readString();
        createUser = in.readString();
        headPhoto = in.readString();
        hxTeacherId = in.readString();
        introduction = in.readString();
        name = in.readString();
        shortIntroduction = in.readString();
        // sortNum and status are the only ints and every other field is a string. Each read here
        // must keep its type paired with the write at the same position.
        sortNum = in.readInt();
        status = in.readInt();
        teacherNo = in.readString();
        updateUser = in.readString();
        liveCourses= in.readString();
        newsAuthorId = in.readString();
        newsCourseCountl=in.readString();
        point=in.readString();
        pointTime=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backImgUrl);
        dest.writeString(createUser);
        dest.writeString(headPhoto);
        dest.writeString(hxTeacherId);
        dest.writeString(introduction);
        dest.writeString(name);
        dest.writeString(shortIntroduction);
        dest.writeInt(sortNum);
        dest.writeInt(status);
        dest.writeString(teacherNo);
        dest.writeString(updateUser);
        // Written in the same order the constructor reads them rather than in declaration order,
        // so keep both lists in step when adding a field.
        dest.writeString(liveCourses);
        dest.writeString(newsAuthorId);
        dest.writeString(newsCourseCountl);
        dest.writeString(point);
        dest.writeString(pointTime);
    }

    public static final Creator<CourseTeacher> CREATOR = new Creator<CourseTeacher>() {
        @Override
        public CourseTeacher createFromParcel(Parcel in) {
            return new CourseTeacher(in);
        }

        @Override
        public CourseTeacher[] newArray(int size) {
            return new CourseTeacher[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getShortIntroduction() {
        return shortIntroduction;
    }

    public String getTeacherNo() {
        return teacherNo;
    }


}
