/*
 * Builds one list of a teacher's live, upcoming and past courses. setData must supply teacherNo
 * and type before buildObservable, because the three streams read those fields while being built.
 * The preview stream also reads accountManager, which is set by field injection after
 * construction. Each stream tags its items with status 1, 2 or 3 and falls back to an empty list
 * on error. zip then concatenates the three lists in that order.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.GroupItem;
import com.garvavan.edu.domain.repository.HomeDataRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeacherLiveUseCase extends UseCase<List<CourseData>> {
    /**
     * Package-visible so the members injector can assign it. It stays null until injection has
     * run.
     */
    UserSession accountManager;
    private HomeDataRepository dataRepository;
    private String teacherNo;
    private String type;
    /**
     * Only the history stream writes this flag, and only to true, once the repository result
     * arrives. Read it after the combined list has been emitted.
     */
    private boolean isHistoryEmpty = false;

    public TeacherLiveUseCase(HomeDataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    public void setData(String teacherNo, String type) {
        this.teacherNo = teacherNo;
        this.type = type;
    }

    public boolean isHistoryEmpty() {
        return isHistoryEmpty;
    }

    @Override
    public Observable<List<CourseData>> buildObservable(RequestParams requestParams) {
        List<Observable<List<CourseData>>> list = new ArrayList<>();
        list.add(getLiveList());
        list.add(getPreView());
        list.add(getHistory());
        return Observable.zip(list, objects -> {
            List<CourseData> data = new ArrayList<>();
            for (Object object : objects) {
                List<CourseData> courses = (List<CourseData>) object;
                // GroupItem.setFlags is called on each part separately, not on the combined list.
                GroupItem.setFlags(courses);
                data.addAll(courses);
            }
            return data;
        });
    }

    //获取老师直播课直播列表
    public Observable<List<CourseData>> getLiveList() {
        return dataRepository.getTeacherLiveCourse(teacherNo, type).flatMap(list -> {
            GroupItem.setFlags(list);
            return Observable.fromIterable(list);
        }).map(data -> {
            data.setCourseStatus(1);
            return data;
        }).toList().toObservable().onErrorReturnItem(Collections.emptyList());
    }

    //获取老师直播课即将开始列表
    private Observable<List<CourseData>> getPreView() {
        // With no user info, the preview request is made with a null token.
        return dataRepository.getTeacherLivePreview(teacherNo, accountManager.getUserInfo() == null ? null : accountManager.getUserInfo().getToken(), type).flatMap(list -> {
            GroupItem.setFlags(list);
            return Observable.fromIterable(list);
        }).map(data -> {
            data.setCourseStatus(2);
            return data;
        }).toList().toObservable().onErrorReturnItem(Collections.emptyList());
    }

    //获取老师直播课历史直播列表
    private Observable<List<CourseData>> getHistory() {
        String s;
        // The "ggk" type selects "0" for the history request, and any other type selects "1". type
        // must be non-null here or equals throws while the observable is being built.
        if (type.equals("ggk"))
            s = "0";
        else
            s = "1";
        return dataRepository.getTeacherLiveHistory(teacherNo, s).flatMap(list -> {
            // A null or empty result marks history as empty. An error goes straight to the
            // fallback below and leaves the flag untouched.
            if (list == null || list.size() <= 0) {
                isHistoryEmpty = true;
            }
            GroupItem.setFlags(list);
            return Observable.fromIterable(list);
        }).map(data -> {
            data.setCourseStatus(3);
            return data;
        }).toList().toObservable().onErrorReturnItem(Collections.emptyList());
    }
}
