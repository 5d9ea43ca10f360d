/*
 * Pairs a course with its history attribute so both travel together as one Parcelable. Each nested
 * object is written and read through the Parcelable mechanism in the same order, course first.
 */
package com.garvavan.edu.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaybackCourseData implements Parcelable{

    private CourseData course;
    private CourseHXAttribute history;


    public CourseData getCourse() {
        return course;
    }

    public CourseHXAttribute getHistory() {
        return history;
    }

    /**
     * Each read uses the nested class's own loader so the class name stored in the parcel can be
     * resolved; a null written by writeParcelable reads back as null.
     */
    protected PlaybackCourseData(Parcel in) {
        course = in.readParcelable(CourseData.class.getClassLoader());
        history = in.readParcelable(CourseHXAttribute.class.getClassLoader());
    }

    public static final Creator<PlaybackCourseData> CREATOR = new Creator<PlaybackCourseData>() {
        @Override
        public PlaybackCourseData createFromParcel(Parcel in) {
            return new PlaybackCourseData(in);
        }

        @Override
        public PlaybackCourseData[] newArray(int size) {
            return new PlaybackCourseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(course, flags);
        dest.writeParcelable(history, flags);

    }
}
