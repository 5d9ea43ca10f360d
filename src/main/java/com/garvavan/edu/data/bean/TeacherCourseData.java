/*
 * Holds a teacher's profile text and identifiers together with that teacher's courses as a
 * CourseData list. It implements Serializable, so Java serialization writes the course list along
 * with the profile. courseBeanList is the only field with a setter, so callers can replace the
 * list after the object is built.
 */
package com.garvavan.edu.data.bean;

import com.garvavan.edu.core.entity.CourseData;

import java.io.Serializable;
import java.util.List;

public class TeacherCourseData implements Serializable {
    /**
     * label : []
     * labels : []
     * introduction :
     * name :
     * newsCourseCount : null
     * shortIntroduction :
     * status : 1
     * teacherNo : TEC4128BA44FEB0425B8818DBC956ED525E
     * createUser :
     * updateUser :
     * createTime : 1480508322117
     * updateTime : 1483014414960
     * courseBeanList : [{"courseType":6,"courseNo":"TCN36738371328C4C14B7499BEC65A608C3","price":1,"voidPrice":35000,
     * "trialDuration":0,"source":0,"status":0,"attributes":{"courseNo":"TCN36738371328C4C14B7499BEC65A608C3",
     * "courseType":6,"priceId":9183}}]
     * teacherCardAttributesMap : {}
     * backImgUrl :
     * specialPhoto :
     * headPhoto :
     * hxTeacherId :
     * sortNum : 0
     * newsAuthorId :
     */

    private Object newsCourseCount;
    private String shortIntroduction;
    private int status;
    private String teacherNo;
    private String createUser;
    private String updateUser;
    private long createTime;
    private long updateTime;
    private String introduction;
    private String name;
    private int sortNum;
    private String specialPhoto;

    public String getName() {
        return name;
    }

    public String getShortIntroduction() {
        return shortIntroduction;
    }

    public String getTeacherNo() {
        return teacherNo;
    }

    /**
     * Wildcard lists whose elements can only be read as Object; neither has a getter.
     */
    private List<?> label;
    private List<?> labels;
    private List<CourseData> courseBeanList;

    public List<CourseData> getCourseBeanList() {
        return courseBeanList;
    }

    /**
     * Replaces the list reference itself. Passing null clears it, and getCourseBeanList then
     * returns null.
     */
    public void setCourseBeanList(List<CourseData> courseBeanList) {
        this.courseBeanList = courseBeanList;
    }

    public String getSpecialPhoto() {
        return specialPhoto;
    }
}
