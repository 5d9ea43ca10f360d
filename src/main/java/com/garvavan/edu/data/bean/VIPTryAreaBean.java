/*
 * Groups a background image URL, a name and a CourseData list in public fields.
 */
package com.garvavan.edu.data.bean;

import com.garvavan.edu.core.entity.CourseData;

import java.util.List;

public class VIPTryAreaBean {
    public String backImgUrl;
    public String name;
    public List<CourseData> courseBeanList;
}
