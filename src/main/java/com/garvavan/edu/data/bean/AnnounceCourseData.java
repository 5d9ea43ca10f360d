/*
 * Models a course announcement payload: day lists plus two course lists, one of course trailers
 * and one of the user's own courses. Each course item has start and end times and a nested teacher
 * name. It extends GroupItem and exposes only getters, so all its contents come from
 * deserialization. The two nested teacher classes are separate types with the same single field,
 * one for each course list.
 */
package com.garvavan.edu.data.bean;

import com.garvavan.edu.core.entity.GroupItem;

import java.util.List;

public class AnnounceCourseData extends GroupItem {

    /**
     * days, noneDays and repeatDay are plain String lists. Nothing here initializes them, so each
     * stays null unless the response fills it.
     */
    private List<String> days;
    private List<CourseTrailerBean> courseTrailer;
    private List<String> noneDays;
    private List<MyCourseBean> myCourse;
    private List<String> repeatDay;

    public List<String> getDays() {
        return days;
    }

    public List<CourseTrailerBean> getCourseTrailer() {
        return courseTrailer;
    }

    public List<String> getNoneDays() {
        return noneDays;
    }

    public List<MyCourseBean> getMyCourse() {
        return myCourse;
    }

    public List<String> getRepeatDay() {
        return repeatDay;
    }

    /**
     * One of the user's own courses. Reaching the teacher's name takes getTeacherBean().getName(),
     * and getTeacherBean() is null when no teacher object was filled in.
     */
    public static class MyCourseBean {

        private long endTime;
        private String name;
        private String shortIntroduction;
        private long startTime;
        private TeacherBeanBeanX teacherBean;

        public long getEndTime() {
            return endTime;
        }

        public String getName() {
            return name;
        }

        public String getShortIntroduction() {
            return shortIntroduction;
        }

        public long getStartTime() {
            return startTime;
        }

        public TeacherBeanBeanX getTeacherBean() {
            return teacherBean;
        }

        public static class TeacherBeanBeanX {

            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /**
     * A trailer entry carries more than MyCourseBean: a courseNo plus the courseType, payment and
     * subscribed ints. Its teacher type TeacherBeanBean is a different class from MyCourseBean's
     * TeacherBeanBeanX, so the two cannot be used in place of each other.
     */
    public static class CourseTrailerBean {

        private String courseNo;
        private int courseType;
        private long endTime;
        private String name;
        private int payment;
        private String shortIntroduction;
        private long startTime;
        private int subscribed;
        private TeacherBeanBean teacherBean;

        public String getCourseNo() {
            return courseNo;
        }

        public int getCourseType() {
            return courseType;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getName() {
            return name;
        }

        public int getPayment() {
            return payment;
        }

        public String getShortIntroduction() {
            return shortIntroduction;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getSubscribed() {
            return subscribed;
        }

        public TeacherBeanBean getTeacherBean() {
            return teacherBean;
        }

        public static class TeacherBeanBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
