/*
 * Holds one entry of a viewing history: course identity and type, teacher, duration, name, the
 * time it was viewed and nested course attributes. All fields are private, with getters only and
 * no setters or constructor. Values can therefore be filled only by reflection; any field not
 * filled keeps its Java default of 0 or null.
 */
package com.garvavan.edu.data.bean;

import com.garvavan.edu.core.entity.CourseAttributes;
import com.garvavan.edu.core.entity.CourseTeacher;

public class HistoryViewBean {

    /**
     * courseType : 6
     * refId :
     * shortIntroduction :
     * teacherBean :
     * teacherNo :
     * duration :
     * courseNo :
     * name :
     * historyTime : 1481635827479
     * attributes :
     */

    private int courseType;
    private String refId;
    private String shortIntroduction;
    private CourseTeacher teacherBean;
    private String teacherNo;
    private int duration;
    private String courseNo;
    private String name;
    private long historyTime;
    private CourseAttributes attributes;
    /**
     * sonCourseNum is not in the sample block above, so it stays 0 when the payload does not carry
     * it.
     */
    private int sonCourseNum;


    public CourseAttributes getAttributes() {
        return attributes;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getDuration() {
        return duration;
    }

    public long getHistoryTime() {
        return historyTime;
    }

    public String getName() {
        return name;
    }

    public String getRefId() {
        return refId;
    }

    public String getShortIntroduction() {
        return shortIntroduction;
    }

    public int getSonCourseNum() {
        return sonCourseNum;
    }

    public CourseTeacher getTeacherBean() {
        return teacherBean;
    }

    public String getTeacherNo() {
        return teacherNo;
    }


}
