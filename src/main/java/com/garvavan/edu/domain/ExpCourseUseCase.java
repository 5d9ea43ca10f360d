/*
 * Assembles one list of experience-area courses from three repository sources: live, preview and
 * history. Each source is flattened, tagged with type "edu_app_tyq" and a status of 1, 2 or 3,
 * trimmed, and collected into a list. zip then joins the three lists in that order once each has
 * produced its list.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.GroupItem;
import com.garvavan.edu.domain.repository.HomeDataRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpCourseUseCase extends UseCase<List<CourseData>>{
    private HomeDataRepository dataRepository;

    public ExpCourseUseCase(HomeDataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    @Override
    public Observable<List<CourseData>> buildObservable(RequestParams params) {
        // The loader order fixes the output order: live courses first, then preview, then history.
        List<Observable<List<CourseData>>>loaders=new ArrayList<>();
        loaders.add(getLiveCourse());
        loaders.add(getPreView());
        loaders.add(getHistory());
        // 合并直播、预告、历史课程列表
        return Observable.zip(loaders, (Object[] objs) -> {
            List<CourseData> newList=new ArrayList<>();
            for(int i=0;i<objs.length;i++){
                newList.addAll((List<CourseData>) objs[i]);
            }
            return newList;
        });
    }

    /**
     * Tags every live course with status 1. It keeps all items and lets repository errors
     * propagate.
     */
    public Observable<List<CourseData>> getLiveCourse() {
        return dataRepository.getExpLiveCourse().flatMap(list -> {
            // Runs on each raw list before flattening, so flags are set across the list as the
            // repository delivered it.
            GroupItem.setFlags(list);
            return Observable.fromIterable(list);
        }).map(data -> {
            data.setcType("edu_app_tyq");
            data.setCourseStatus(1);
            return data;
        }).toList().toObservable();
    }

    /**
     * Keeps at most the first 2 preview courses, counted across all lists the source emits. With 4
     * available, only 2 reach the result.
     */
    private Observable<List<CourseData>> getPreView() {
        return dataRepository.getExpPreviewCourse().flatMap(list -> {
            GroupItem.setFlags(list);
            return Observable.fromIterable(list);
        }).map(data -> {
            data.setcType("edu_app_tyq");
            data.setCourseStatus(2);
            return data;
        }).take(2L).toList().toObservable();
    }

    /**
     * Keeps up to 5 history courses and yields an empty list on any error. For example, 3 live, 4
     * preview and 7 history courses give 3 + 2 + 5 = 10 entries.
     */
    private Observable<List<CourseData>> getHistory() {
        return dataRepository.getExpHistoryCourse().flatMap(list -> {
            GroupItem.setFlags(list);
            return Observable.fromIterable(list);
        }).map(data -> {
            data.setcType("edu_app_tyq");
            data.setCourseStatus(3);
            return data;
        }).take(5L).toList().toObservable().onErrorReturnItem(Collections.emptyList());
    }
}
