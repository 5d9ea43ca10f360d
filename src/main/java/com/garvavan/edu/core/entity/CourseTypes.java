/*
 * Maps a course type number to a display label held in a static SparseArray that is filled once
 * when the class loads.
 */
package com.garvavan.edu.core.entity;

import android.util.SparseArray;

public class CourseTypes {
    // 课程类型 -> 显示名称
    public static SparseArray<String> typeNames = new SparseArray<>();

    static {
        typeNames.put(0, "视频");
        typeNames.put(1, "资讯");
        typeNames.put(2, "视频");
        typeNames.put(3, "音频");
        typeNames.put(4, "图文");
        typeNames.put(5, "视频");
    }


    /**
     * Types 0, 2 and 5 share one label, and any type not put above returns null.
     */
    public static String getCourseName(int type) {


        return typeNames.get(type);
    }


}
