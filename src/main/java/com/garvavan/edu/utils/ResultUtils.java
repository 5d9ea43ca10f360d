package com.garvavan.edu.utils;

import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.net.bean.BaseResult;

import java.util.List;

public class ResultUtils {

    /**
     * Copies the server time of the result into each course, for countdowns against server time.
     */
    public static void fillCurrentTime(BaseResult<List<CourseData>> result) {
        if (result == null || result.getData() == null) {
            return;
        }
        for (CourseData courseData : result.getData()) {
            if (courseData != null) {
                courseData.setCurrentTime(result.getCurrentTime());
            }
        }
    }
}
