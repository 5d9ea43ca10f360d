/*
 * Maps home item type ids to span sizes and builds the initial placeholder groups. The SparseArray
 * sends both item ids and negative group ids to a shared index into spanSizes. createHomeGroups
 * walks the group ids and uses each one's span size as the item count for createGroup.
 */
package com.garvavan.edu.entity;

import android.util.SparseArray;

import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.TeacherCourseData;

import java.util.ArrayList;
import java.util.List;

public class HomeItemTypes {
    public static final int[] typeIds = {
            400,
            401,
            402,
            403,
            404
    };

    private static final int[] spanSizes = {
            3,
            1,
            3,
            3,
            5
    };

    public static final int[] groupTypeIds = {
            -400,
            -402,
            -403,
            -404
    };
    /**
     * A group id and its item id share an index, so -402 and 402 both resolve to 2 and therefore
     * to span size 3.
     */
    private static final SparseArray<Integer> typeIndex = new SparseArray<>();
    static {

        typeIndex.put(400, 0);
        typeIndex.put(401, 1);
        typeIndex.put(402, 2);
        typeIndex.put(403, 3);
        typeIndex.put(404, 4);

        typeIndex.put(-400, 0);
        typeIndex.put(401, 1);
        typeIndex.put(-402, 2);
        typeIndex.put(-403, 3);
        typeIndex.put(-404, 4);
    }

    public static int spanSizeOf(int type){
        // The type must be registered; for an unknown id the SparseArray returns null and unboxing
        // it throws NullPointerException.
        return spanSizes[typeIndex.get(type)];
    }

    public static int typeIndexOf(int type){
        return typeIndex.get(type);
    }

    /**
     * Returns four groups in groupTypeIds order, holding 3, 3, 3 and 5 items, since -404 maps to
     * index 4 and span size 5.
     */
    public static List<HomeGroup> createHomeGroups(){
        List<HomeGroup> groups = new ArrayList<>();
        for (int type : groupTypeIds) {
            HomeGroup group = createGroup(type, spanSizeOf(type));
            groups.add(group);
        }
        return groups;
    }

    private static HomeGroup createGroup(int type, int size) {
        HomeGroup group = new HomeGroup();
        group.itemType = type;
        group.status = -2;
        List<HomeData> data = new ArrayList<>();
        // For size 5 the flags run 1, 0, 0, 0, 2; for size 1 the lone item gets only 1, because
        // the first-item check comes before the last-item check.
        for(int index = 0; index < size; index++){
            HomeData single = new HomeData();
            single.setItemType(type);
            // group flag: 1 marks the first item, 2 the last one
            if(0 == size) {
                single.setGroupFlag(3);
            } else {
                if(index == 0){
                    single.setGroupFlag(1);
                } else {
                    if(index == size - 1){
                        single.setGroupFlag(2);
                    }
                }
            }

            single.setItemType(type);
            single.setStatus(-2);
            // Only the -402 group gets a payload, a TeacherCourseData with three empty CourseData
            // entries; the other items keep a null payload.
            if(type == -402) {
                TeacherCourseData teacherCourseData = new TeacherCourseData();
                List<CourseData> courseDataList = new ArrayList<>();
                courseDataList.add(new CourseData());
                courseDataList.add(new CourseData());
                courseDataList.add(new CourseData());
                teacherCourseData.setCourseBeanList(courseDataList);
                single.setPayload(teacherCourseData);
            }
            data.add(single);
        }
        group.data = data;
        return group;
    }
}
