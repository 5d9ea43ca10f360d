/*
 * Represents one course row in a list, combining identity (courseNo, refId, parentNo),
 * classification codes, pricing, counters, teacher data and activities. Values are read through
 * getters. createTime, createUser, image, num, parentNo, updateTime and updateUser have no getter
 * and are reached only through toString.
 */
package com.garvavan.edu.data.bean;

import com.garvavan.edu.core.entity.Activities;
import com.garvavan.edu.core.entity.CourseAttributes;
import com.garvavan.edu.core.entity.CourseTeacher;

import java.util.List;

/**
 * 微课列表 bean
 */
public class SyntheticalListBean {


    private int source;// 0:三级体系 1:一级体系
    /**
     * Nested course attributes of the same CourseAttributes type used by HistoryViewBean; not
     * printed by toString.
     */
    private CourseAttributes attributes;
    /**
     * 浏览次数
     */
    private int viewNum;
    /**
     * 试听次数
     */
    private int clickNum;
    private String priceUnit;
    /**
     * activities : []
     * courseNo : TCN25F1F6D922F24C06A79D8E243E45239B
     * courseType : 7
     * createTime : 1474957137000
     * createUser : 1
     * duration : 0
     * image :
     * introduction : asdasadsadasdsdasdasdasdsadd
     * name : loe world
     * num : 1
     * parentNo :
     * payment : 7
     * price : 0.0
     * refId : LSN72726ef1d1ea1f8c756c60848a1f6d1e
     * shortIntroduction :
     * sortTimestamp : 1474957137000
     * status : 0
     * teacherBean : {"specialPhoto":""}
     * teacherName : Cool Teacher
     * trialDuration : 1473239400000
     * updateTime : 1474870025000
     * updateUser : 1
     * voidPrice : 0.0
     */

    private List<Activities> activities;
    private String courseNo;
    private int courseType;
    private long createTime;
    private String createUser;
    private int duration;
    private String image;
    private String introduction;
    private String name;
    private long num;
    private String parentNo;
    private int payment;
    /**
     * Boxed Double, so getPrice can return null, and unboxing it to double without a check throws
     * NullPointerException.
     */
    private Double price;
    private String refId;
    private String shortIntroduction;
    /**
     * When ordering beans by this long, use Long.compare; subtracting and casting to int can
     * overflow.
     */
    private long sortTimestamp;
    private int status;
    private CourseTeacher teacherBean;
    private String teacherName;
    /**
     * Kept as a long because the sample value has 13 digits, which is beyond int range.
     */
    private long trialDuration;
    private long updateTime;
    private String updateUser;
    /**
     * voidPrice is a String, unlike price, so arithmetic needs parsing first; for example, "0.0"
     * through Double.parseDouble gives 0.0.
     */
    private String voidPrice;

    public int getSource() {
        return source;
    }

    public CourseAttributes getAttributes() {
        return attributes;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getClickNum() {
        return clickNum;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public List<Activities> getActivities() {
        return activities;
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

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public int getPayment() {
        return payment;
    }

    public Double getPrice() {
        return price;
    }

    public String getRefId() {
        return refId;
    }

    public String getShortIntroduction() {
        return shortIntroduction;
    }

    public long getSortTimestamp() {
        return sortTimestamp;
    }

    public int getStatus() {
        return status;
    }

    public CourseTeacher getTeacherBean() {
        return teacherBean;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public long getTrialDuration() {
        return trialDuration;
    }

    public String getVoidPrice() {
        return voidPrice;
    }



    /**
     * Prints only the sample-block fields, leaving out source, attributes, viewNum, clickNum and
     * priceUnit. price prints as "null" when unset.
     */
    @Override
    public String toString() {
        return "SyntheticalListBean{" +
                "activities=" + activities +
                ", courseNo='" + courseNo + '\'' +
                ", courseType=" + courseType +
                ", createTime=" + createTime +
                ", createUser='" + createUser + '\'' +
                ", duration=" + duration +
                ", image='" + image + '\'' +
                ", introduction='" + introduction + '\'' +
                ", name='" + name + '\'' +
                ", num=" + num +
                ", parentNo='" + parentNo + '\'' +
                ", payment=" + payment +
                ", price=" + price +
                ", refId='" + refId + '\'' +
                ", shortIntroduction='" + shortIntroduction + '\'' +
                ", sortTimestamp=" + sortTimestamp +
                ", status=" + status +
                ", teacherBean=" + teacherBean +
                ", teacherName='" + teacherName + '\'' +
                ", trialDuration=" + trialDuration +
                ", updateTime=" + updateTime +
                ", updateUser='" + updateUser + '\'' +
                ", voidPrice=" + voidPrice +
                '}';
    }
}
