/*
 * Holds fixed tables of {code, display label} pairs for study status, coupon status, order filters
 * and course types, plus a prebuilt code-to-label map for study statuses.
 */
package com.garvavan.edu.data;

import java.util.HashMap;
import java.util.Map;

/**
 * 字典常量
 */
public class DictionaryConstants {
    /**
     * 学习状态
     */
    public static final String[][] studyStatuses = {
            {"learning", "学习中"},
            {"reserved", "已预约"},
            {"learned", "已学完"}
    };

    /**
     * Maps a study-status code such as "learned" to its label; filled once by the static block
     * below.
     */
    public static final Map<String, String> studyStatusLookup;
    static {
        studyStatusLookup = new HashMap<>();
        // The block must stay after the studyStatuses declaration, since naming the array earlier
        // is an illegal forward reference and it must be filled before being read; a repeated code
        // would keep its last label.
        for (String[] studyStatuse : studyStatuses) {
            studyStatusLookup.put(studyStatuse[0], studyStatuse[1]);
        }
    }

    /**
     * 优惠券状态
     */
    public static final String[][] couponUseStatuses = {
            {"unuse", "未使用"},
            {"used", "已使用"},
            {"expired", "已失效"}
    };

    /**
     * Server-side keys listed in the same order as the three couponUseStatuses entries: available,
     * used, expired.
     */
    public static final String[] couponStatusKeys = {
            /*可用*/"AVAILABLE",
            /*已使用*/"CONSUME",
            /*已失效*/"INVALIDATION"
    };

    /*
    订单筛选
     */
    public static final String[][] orderFilters = {
            {"all", "全部"},
            {"student_order", "学员订单"},
            {"course_order", "课程订单"}
    };

    /*
        课程类别
     */
    public static final String[][] courseTypes = {
            {"live", "直播"},
            {"public_course", "公开课"}
    };
}
