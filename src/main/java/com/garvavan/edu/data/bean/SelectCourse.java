/*
 * Carries the parameters for buying a course: course and teacher identifiers, type and payment
 * codes, a source and an optional parent number, all read through getters.
 */
package com.garvavan.edu.data.bean;

/**
 * 购买课程接口的封装bean
 */
public class SelectCourse {

    /**
     * courseType : 6
     * teacherNo : TEC7D73EA67CE5C455486CD2AC8516FD136
     * refId :
     * source : 0-1
     * payment : 6
     * parentNo :
     * courseNo : TCN30BCF15C0BE547938AF84BCF6333E8ED
     * url - 格式 courseNo,productId,groupId
     */

    private int courseType;
    private String teacherNo;
    private String refId;
    /**
     * source is a String because sample values such as "0-1" are not plain numbers.
     */
    private String source;
    private int payment;
    private String parentNo;
    private String courseNo;
    /**
     * url packs three comma-separated ids, so splitting on commas yields courseNo, productId and
     * groupId in that fixed order.
     */
    private String url;

    public String getCourseNo() {
        return courseNo;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getTeacherNo() {
        return teacherNo;
    }

    public String getRefId() {
        return refId;
    }

    public String getSource() {
        return source;
    }

    public int getPayment() {
        return payment;
    }

    public String getParentNo() {
        return parentNo;
    }

    public String getUrl() {
        return url;
    }
}
