/*
 * Assembles one open-course list from three repository streams: live, upcoming and past courses.
 * Each stream tags its items with a status (1, 2 or 3) and a course type, and trims its items
 * where needed. Each is collected into a single list and replaced by an empty list on error, so
 * zip always receives exactly one list from each. buildObservable then joins them in live,
 * preview, history order and marks the first item of the first non-empty list as the header.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.GroupItem;
import com.garvavan.edu.domain.repository.HomeDataRepository;
import com.garvavan.edu.utils.ResultUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OpenCourseUseCase extends UseCase<List<CourseData>> {
    private HomeDataRepository dataRepository;

    public OpenCourseUseCase(HomeDataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }


    @Override
    public Observable<List<CourseData>> buildObservable(RequestParams requestParams) {
        // The order of these additions fixes the output order and decides which list can supply
        // the header.
        List<Observable<List<CourseData>>> list = new ArrayList<>();
        list.add(getLiveList());
        list.add(getPreView(requestParams.getString(AppConfig.ParamKeys.tokenParam)));
        list.add(getHistory());
        return Observable.zip(list, objects -> {
            List<CourseData> data = new ArrayList<>();
            boolean hasHeader = false;
            for (Object object : objects) {
                List<CourseData> courses = (List<CourseData>) object;
                // Only the first non-empty list gets header handling; later lists are appended
                // unchanged.
                if (!hasHeader) {
                    int size = courses.size();
                    if (size > 0) {
                        // Status 2 means the header comes from the preview list because the live
                        // list was empty. A copy is inserted at index 1 so that course shows both
                        // as header and as a normal row. For example, live empty and preview [A,
                        // B] give [A header, copy of A, B].
                        if (courses.get(0).getCourseStatus() == 2) {
                            courses.add(1, (CourseData) courses.get(0).clone());
                        }
                        courses.get(0).setHeader(true);
                        hasHeader = true;
                    }
                    // size was taken before the insert. So preview [A] becomes [A, copy] with no
                    // flags set on the tail, while [A, B] gets flags on [copy, B].
                    if (size > 1) {
                        GroupItem.setFlags(courses.subList(1, courses.size()));
                    }
                }

                data.addAll(courses);
            }
            return data;
        });
    }

    //公开课直播中
    public Observable<List<CourseData>> getLiveList() {
        return dataRepository.getOpenLiveCourse().flatMap(courseDataList -> {
            GroupItem.setFlags(courseDataList);
            return Observable.fromIterable(courseDataList);
        }).map(courseData -> {
            courseData.setCourseStatus(1);
            courseData.setcType("edu_app_gkk");
            return courseData;
        }).toList().toObservable().onErrorReturnItem(Collections.emptyList());
    }

    //即将开始公开课集合
    private Observable<List<CourseData>> getPreView(String token) {
        return dataRepository.getOpenCoursePreview(token).flatMap(result -> {
            ResultUtils.fillCurrentTime(result);
            GroupItem.setFlags(result.getData());
            return Observable.fromIterable(result.getData());
        }).map(data -> {
            data.setCourseStatus(2);
            data.setcType("edu_app_gkk");
            // take(2) keeps at most the first two upcoming courses. toList still emits one list
            // when none arrive.
            return data;
        }).take(2L).toList().toObservable().onErrorReturnItem(Collections.emptyList());
    }

    //公开课历史直播列表
    private Observable<List<CourseData>> getHistory() {
        return dataRepository.getOpenHistoryCourse().flatMap(courseDataList -> {
            GroupItem.setFlags(courseDataList);
            return Observable.fromIterable(courseDataList);
        }).map(data -> {
            data.setCourseStatus(3);
            data.setcType("edu_app_gkk");
            return data;
        }).take(5L).toList().toObservable().onErrorReturnItem(Collections.emptyList());
    }
}
