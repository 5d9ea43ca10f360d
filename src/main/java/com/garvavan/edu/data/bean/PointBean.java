/*
 * Describes one teacher profile with counters, photos, introductions, a nested PointsBean score
 * record and a nested Attributes course reference. Getters exist for only some fields; the rest
 * are read only by toString, which prints every field. Several fields typed Object or List<?> hold
 * whatever the deserializer produces, because their sample values are null or empty.
 */
package com.garvavan.edu.data.bean;

import java.io.Serializable;
import java.util.List;

public class PointBean implements Serializable {

    /**
     * articleNum : 1
     * attributes :
     * backImgUrl :
     * courseNum : 1
     * createTime : null
     * createUser :
     * headPhoto :
     * hxTeacherId :
     * introduction : 关于手机、微信、电脑、电视等的综合使用，以及移动互联网时代如何玩转人生，如何利用网购省钱并且更加有效率的玩转生活，现在工作后习惯利用移动终端查资料，购物这个时候于是想要所有的信息用某一种方式整合起来。
     * liveCourses : 0
     * name :
     * newsAuthorId :
     * newsCourseCount : null
     * point : 0
     * pointTime : null
     * points : {"point":"6","teacherNo":"TEC62B7B281BF2C49DC8EC87D9E558E6E25F","timeStamp":1482814216319}
     * shortIntroduction : 关于手机、微信、电脑、电视等的综合使用
     * sortNum : 0
     * specialPhoto :
     * status : 1
     * teacherNo : TEC62B7B281BF2C49DC8EC87D9E558E6E25F
     * updateTime : null
     * updateUser :
     * courseBeanList : []
     * label : []
     * labels : []
     */

    private int articleNum;
    private Attributes attributes;
    private String backImgUrl;
    private int courseNum;
    /**
     * Typed Object because the sample value is null, so any reader must check the runtime type
     * before casting.
     */
    private Object createTime;
    private String createUser;
    private String headPhoto;
    private String hxTeacherId;
    private String introduction;
    private int liveCourses;
    private String name;
    private String newsAuthorId;
    private Object newsCourseCount;
    /**
     * This outer point is a String, separate from points.point, which is also a String. Numeric
     * use of either needs parsing; for example, "6" becomes 6 with Integer.parseInt.
     */
    private String point;
    private Object pointTime;
    /**
     * getPoints returns null when the payload has no points object, so callers must check it
     * before calling getPoint.
     */
    private PointsBean points;
    private String shortIntroduction;
    private int sortNum;
    private String specialPhoto;
    private int status;
    private String teacherNo;
    private Object updateTime;
    private String updateUser;
    /**
     * Wildcard lists: the element type is unknown, so entries can only be read as Object.
     */
    private List<?> courseBeanList;
    private List<?> label;
    private List<?> labels;

    public Attributes getAttributes() {
        return attributes;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public int getLiveCourses() {
        return liveCourses;
    }

    public String getName() {
        return name;
    }

    public String getNewsAuthorId() {
        return newsAuthorId;
    }

    public PointsBean getPoints() {
        return points;
    }

    public String getShortIntroduction() {
        return shortIntroduction;
    }

    public String getTeacherNo() {
        return teacherNo;
    }

    /**
     * Static nested class, so it can be created without an enclosing PointBean. It holds a point
     * value as text, a teacher number and a long timestamp.
     */
    public static class PointsBean {
        /**
         * point : 6
         * teacherNo : TEC62B7B281BF2C49DC8EC87D9E558E6E25F
         * timeStamp : 1482814216319
         */

        private String point;
        private String teacherNo;
        /**
         * Kept as a long because the sample's 13-digit value exceeds int range; narrowing it to
         * int would overflow.
         */
        private long timeStamp;

        public String getPoint() {
            return point;
        }

        public String getTeacherNo() {
            return teacherNo;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        /**
         * This string is what PointBean.toString prints for the points field.
         */
        @Override
        public String toString() {
            return "PointsBean{" +
                    "point='" + point + '\'' +
                    ", teacherNo='" + teacherNo + '\'' +
                    ", timeStamp=" + timeStamp +
                    '}';
        }
    }

    /**
     * points prints through PointsBean.toString. attributes prints as Object.toString because
     * Attributes does not override it.
     */
    @Override
    public String toString() {
        return "PointBean{" +
                "articleNum=" + articleNum +
                ", attributes=" + attributes +
                ", backImgUrl='" + backImgUrl + '\'' +
                ", courseNum=" + courseNum +
                ", createTime=" + createTime +
                ", createUser='" + createUser + '\'' +
                ", headPhoto='" + headPhoto + '\'' +
                ", hxTeacherId='" + hxTeacherId + '\'' +
                ", introduction='" + introduction + '\'' +
                ", liveCourses=" + liveCourses +
                ", name='" + name + '\'' +
                ", newsAuthorId='" + newsAuthorId + '\'' +
                ", newsCourseCount=" + newsCourseCount +
                ", point='" + point + '\'' +
                ", pointTime=" + pointTime +
                ", points=" + points +
                ", shortIntroduction='" + shortIntroduction + '\'' +
                ", sortNum=" + sortNum +
                ", specialPhoto='" + specialPhoto + '\'' +
                ", status=" + status +
                ", teacherNo='" + teacherNo + '\'' +
                ", updateTime=" + updateTime +
                ", updateUser='" + updateUser + '\'' +
                ", courseBeanList=" + courseBeanList +
                ", label=" + label +
                ", labels=" + labels +
                '}';
    }

    /**
     * Non-static inner class, unlike PointsBean, so each instance needs an enclosing PointBean. It
     * identifies a course by id, refId, courseNo and priceId, and carries source and courseType as
     * int codes.
     */
    public class Attributes {
        /**
         * playTime : 1478167397285
         * id : TCN312932_6789432
         * refId : 6789432
         * source : 1
         * courseType : 6
         * roomId :
         * courseNo : TCN312932
         * priceId : 4868
         */

        private long playTime;
        private String id;
        private String refId;
        private int source;
        private int courseType;
        private String roomId;
        private String courseNo;
        /**
         * priceId is a String here, while PreOrderBean stores priceId as a long, so moving the
         * value between them needs parsing.
         */
        private String priceId;

        public long getPlayTime() {
            return playTime;
        }

        public String getId() {
            return id;
        }

        public String getPriceId() {
            return priceId;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCourseNo() {
            return courseNo;
        }

        public int getSource() {
            return source;
        }

        public String getRefId() {
            return refId;
        }

        public String getRoomId() {
            return roomId;
        }
    }
}
