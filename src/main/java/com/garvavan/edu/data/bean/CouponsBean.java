/*
 * Models a coupon list response: a list of CouponList entries and a total coupon amount. Each
 * entry holds coupon dates, status, type, plan details and a nested Couponinfo of amounts. Only
 * getters exist, so all values come from deserialization. The toString methods nest: an entry's
 * toString appends coupon_info, which pulls in the Couponinfo text.
 */
package com.garvavan.edu.data.bean;

import java.util.List;

public class CouponsBean {

    @Override
    public String toString() {
        return "CouponsBean{" +
                "coupon_list=" + coupon_list +
                ", totalCouponMoney=" + totalCouponMoney +
                '}';
    }

    private List<CouponList> coupon_list;
    /**
     * This is a boxed Double, left null when unset, so callers that compare, format or unbox it
     * must check for null first; unboxing null throws NullPointerException.
     */
    private Double totalCouponMoney;

    public List<CouponList> getCoupon_list() {
        return coupon_list;
    }

    public Double getTotalCouponMoney() {
        return totalCouponMoney;
    }

    /**
     * CouponList is a non-static inner class. Each instance is tied to an enclosing CouponsBean
     * and cannot be created with a plain new CouponList() from outside one.
     */
    public class CouponList {

        private String orderID;
        private String goodsNo;
        private String coupon_end_date;
        private String teacherNo;
        private String plan_name;
        private String coupon_status;
        private Couponinfo coupon_info;
        private String courseNo;
        private String descryption;
        private String coupon_start_date;
        private long coupon_id;
        private String platform_type;
        private String plan_summary;
        private String channel_type;
        private String payObject;
        private String coupon_type;
        private int transfer;
        private long plan_id;
        private List<Object> range_info;

        public String getOrderId() {
            return orderID;
        }

        public int getTransfer() {
            return transfer;
        }

        public String getCoupon_end_date() {
            return coupon_end_date;
        }

        public String getTeacherNo() {
            return teacherNo;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public String getCoupon_status() {
            return coupon_status;
        }

        public Couponinfo getCoupon_info() {
            return coupon_info;
        }

        public long getCoupon_id() {
            return coupon_id;
        }

        public String getCourseNo() {
            return courseNo;
        }

        public String getPayObject() {
            return payObject;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        /**
         * The text starts with "CouponsBean{" even though it describes one entry. orderID and
         * transfer are not printed. teacherNo and courseNo print without quotes while most other
         * strings are quoted, so you get courseNo=C1 beside plan_name='Basic'. range_info prints
         * through List.toString, which calls each element's own toString.
         */
        @Override
        public String toString() {
            return "CouponsBean{" +
                    "goodsNo='" + goodsNo + '\'' +
                    ", coupon_end_date='" + coupon_end_date + '\'' +
                    ", teacherNo=" + teacherNo +
                    ", plan_name='" + plan_name + '\'' +
                    ", coupon_status='" + coupon_status + '\'' +
                    ", coupon_info=" + coupon_info +
                    ", descryption='" + descryption + '\'' +
                    ", coupon_start_date='" + coupon_start_date + '\'' +
                    ", coupon_id=" + coupon_id +
                    ", platform_type='" + platform_type + '\'' +
                    ", plan_summary='" + plan_summary + '\'' +
                    ", courseNo=" + courseNo +
                    ", range_info=" + range_info +
                    ", channel_type='" + channel_type + '\'' +
                    ", payObject='" + payObject + '\'' +
                    ", coupon_type='" + coupon_type + '\'' +
                    ", plan_id=" + plan_id +
                    '}';
        }

        /**
         * Also a non-static inner class, so each instance belongs to a CouponList instance. It
         * holds experienceDays as an int and every amount as a boxed Double.
         */
        public class Couponinfo {

            /**
             * Wraps each Double amount in single quotes but not experienceDays, so a missing
             * amount prints as 'null' and an unset day count as 0.
             */
            @Override
            public String toString() {
                return "Couponinfo{" +
                        "experienceDays=" + experienceDays +
                        ", percent='" + percent + '\'' +
                        ", fullLimitAmount='" + fullLimitAmount + '\'' +
                        ", fullReductionAmount='" + fullReductionAmount + '\'' +
                        ", replaceCashAmount='" + replaceCashAmount + '\'' +
                        ", everyFullLimitAmount='" + everyFullLimitAmount + '\'' +
                        ", everyFullReductionAmount='" + everyFullReductionAmount + '\'' +
                        '}';
            }

            /**
             * A primitive int, so it reads 0 both when the value is sent as 0 and when it is never
             * set.
             */
            private int experienceDays;
            private Double percent;
            private Double fullLimitAmount;
            private Double fullReductionAmount;
            private Double replaceCashAmount;
            private Double everyFullLimitAmount;
            private Double everyFullReductionAmount;

            public int getExperienceDays() {
                return experienceDays;
            }

            public Double getPercent() {
                return percent;
            }

            public Double getFullLimitAmount() {
                return fullLimitAmount;
            }

            public Double getFullReductionAmount() {
                return fullReductionAmount;
            }

            public Double getReplaceCashAmount() {
                return replaceCashAmount;
            }

            public Double getEveryFullLimitAmount() {
                return everyFullLimitAmount;
            }

            public Double getEveryFullReductionAmount() {
                return everyFullReductionAmount;
            }
        }
    }
}
