/*
 * Models a student-center payload made of five nested parts: course purchase ids, card display
 * attributes, card details, a teacher photo and the user's own card status. Each part is a small
 * bean read through getters. StudentCardAttributesMapBean keeps its advertisement list as raw JSON
 * text and parses it with Gson into CardBean objects only when getCardList is called.
 */
package com.garvavan.edu.data.bean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StudentCenterBean {
    public CoursedAttributesMapBean getCoursedAttributesMap() {
        return coursedAttributesMap;
    }

    public StudentCardAttributesMapBean getStudentCardAttributesMap() {
        return studentCardAttributesMap;
    }

    public StudentCardBeanBean getStudentCardBean() {
        return studentCardBean;
    }

    public TeacherBeanBean getTeacherBean() {
        return teacherBean;
    }

    public UserStudentCardBeanBean getUserStudentCardBean() {
        return userStudentCardBean;
    }

    /**
     * coursedAttributesMap : {"courseType":6,"groupId":16315,"courseNo":10901,"refId":316884,"priceId":16326,
     * "source":0,"productId":1032963,"adviserCode":"00764992802"}
     * studentCardAttributesMap : {"advertisement":"[{\\"title\\":\\"\\",
     * \\"introduction\\":\\"\\",\"url\":\"\\",\"image\":\"\"},"image":""}"
     * studentCardBean : {"description":"","endDate":1475764224000,"issuePrice":100,"name":"","salePrice":10,"startDate":1475764224000,"status":1,"tyqCourseNo":"TQTQT7131217BTQS77870289"}
     * teacherBean : {"specialPhoto":""}
     * userStudentCardBean : {"endDate":1475944116482,"status":4}
     */

    private CoursedAttributesMapBean coursedAttributesMap;
    private StudentCardAttributesMapBean studentCardAttributesMap;
    private StudentCardBeanBean studentCardBean;
    private TeacherBeanBean teacherBean;
    private UserStudentCardBeanBean userStudentCardBean;

    /**
     * Non-static inner class, unlike the other four parts, so each instance holds a reference to
     * its enclosing StudentCenterBean. Of the sample keys, only groupId, productId and priceId are
     * kept.
     */
    public class CoursedAttributesMapBean {
        public int getGroupId() {
            return groupId;
        }

        public int getProductId() {
            return productId;
        }

        public int getPriceId() {
            return priceId;
        }

        /**
         * courseType : 6
         * groupId : 16315
         * courseNo : 10901
         * refId : 316884
         * priceId : 16326
         * source : 0
         * productId : 1032963
         * adviserCode : 00764992802
         */

        private int groupId;
        private int productId;
        private int priceId;
    }

    /**
     * Holds the status and end time of the user's own card. endDate is a long because the sample's
     * 13-digit value exceeds int range.
     */
    public static class UserStudentCardBeanBean {
        public long getEndDate() {
            return endDate;
        }

        public int getStatus() {
            return status;
        }

        /**
         * endDate : 1475944116482
         * status : 4
         */

        private long endDate;
        private int status;
    }

    public static class TeacherBeanBean {
        public String getSpecialPhoto() {
            return specialPhoto;
        }

        /**
         * specialPhoto :
         */

        private String specialPhoto;
    }

    /**
     * Of the sample keys, only tyqCourseNo and name are mapped; prices, dates and status are not
     * kept.
     */
    public static class StudentCardBeanBean {
        public String getTyqCourseNo() {
            return tyqCourseNo;
        }

        public String getName() {
            return name;
        }

        /**
         * description :
         * endDate : 1475764224000
         * issuePrice : 100
         * name :
         * salePrice : 10
         * startDate : 1475764224000
         * status : 1
         * tyqCourseNo : TQTQT7131217BTQS77870289
         */

        private String tyqCourseNo;
        private String name;

    }

    public static class StudentCardAttributesMapBean {
        public String getImage() {
            return image;
        }

        /**
         * advertisement : [{\"title\":\"\", \"introduction\":\"\",\"url\":\"\",\"image\":\"\"},
         * "image":"" }"
         */

        private String advertisement;
        private String image;

        /**
         * Creates a new Gson and parses advertisement on every call, so nothing is cached and each
         * call returns a fresh list.
         */
        public ArrayList<CardBean> getCardList() {
            Gson gson = new Gson();
            // Starts as null, so a JsonSyntaxException, which is swallowed below, makes the method
            // return null instead of throwing. Callers must null-check the result.
            ArrayList<CardBean> tagList = null;
            try {
                // The anonymous TypeToken subclass captures the generic type ArrayList<CardBean>.
                // A plain class literal would lose the element type to erasure.
                tagList = gson.fromJson(advertisement, new TypeToken<ArrayList<CardBean>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
            }
            return tagList;
        }

        /**
         * Static nested, so it can be instantiated without an enclosing object; each instance
         * holds one advertisement entry.
         */
        public static class CardBean {

            public String getTitle() {
                return title;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getUrl() {
                return url;
            }

            public String getImage() {
                return image;
            }

            /**
             * title :
             * introduction :
             * url :
             * image :
             */

            private String title;
            private String introduction;
            private String url;
            private String image;
        }
    }
}
