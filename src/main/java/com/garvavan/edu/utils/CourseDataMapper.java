/*
 * Converts a SyntheticalListBean from the data layer into a CourseData domain object, mostly by
 * copying fields while filling a few derived values. fillCurrentTime stamps a response's server
 * time onto every course in a list.
 */
package com.garvavan.edu.utils;

import android.text.TextUtils;

import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.SyntheticalListBean;
import com.garvavan.net.bean.BaseResult;

import java.util.List;

/**
 * Description:data转成domain的转接类
 */
public class CourseDataMapper {
    public static CourseData toCourseData(SyntheticalListBean syntheticalList) {
        CourseData courseData = new CourseData();
        courseData.setSource( String.valueOf(syntheticalList.getSource()));
        courseData.setActivities(syntheticalList.getActivities());
        courseData.setClickNum(syntheticalList.getClickNum());
        courseData.setPriceUnit(syntheticalList.getPriceUnit());
        if(!TextUtils.isEmpty(String.valueOf(syntheticalList.getPrice()))){
            courseData.setPrice(syntheticalList.getPrice());
        }
        courseData.setCourseNo(syntheticalList.getCourseNo());
        courseData.setCourseType(syntheticalList.getCourseType());

        courseData.setDuration(syntheticalList.getDuration());

        // When attributes exist but lack a room id, the bean's refId is written into them as the
        // room id. This mutates the input's attributes object, which is then shared by reference
        // with the result.
        if (syntheticalList.getAttributes() != null) {
            if (syntheticalList.getAttributes().getRoomId() == null) {
                syntheticalList.getAttributes().setRoomId(syntheticalList.getRefId());
            }
            courseData.setAttributes(syntheticalList.getAttributes());
        }
        courseData.setIntroduction(syntheticalList.getIntroduction());
        courseData.setName(syntheticalList.getName());
        courseData.setPayment(syntheticalList.getPayment());
        courseData.setRefId(syntheticalList.getRefId());
        courseData.setShortIntroduction(syntheticalList.getShortIntroduction());
        courseData.setStatus(syntheticalList.getStatus());
        courseData.setSortTimestamp(syntheticalList.getSortTimestamp());

        courseData.setTeacherBean(syntheticalList.getTeacherBean());
        // teacherNo is set only when a teacher bean is present, while teacherName is copied from
        // the list bean directly.
        if (syntheticalList.getTeacherBean() != null) {
            courseData.setTeacherNo(syntheticalList.getTeacherBean().getTeacherNo());
        }
        courseData.setTeacherName(syntheticalList.getTeacherName());

        courseData.setTrialDuration(syntheticalList.getTrialDuration());
        // voidPrice arrives as a string and is parsed only when non-empty; a non-numeric value
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(syntheticalList.getVoidPrice())) {
            courseData.setVoidPrice(Double.parseDouble(syntheticalList.getVoidPrice()));
        }
        return courseData;
    }

    /**
     * 把接口返回的当前时间设置到每个课程上
     */
    public static void fillCurrentTime(BaseResult<List<CourseData>> courseDataListResultBack) {
        // Requires getData() to be non-null. Every course gets the same server time from the
        // response envelope, and an empty list changes nothing.
        for (int i = 0; i < courseDataListResultBack.getData().size(); i++) {
            courseDataListResultBack.getData().get(i).setCurrentTime(courseDataListResultBack.getCurrentTime());
        }
    }
}
