package com.garvavan.edu.domain;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.GroupItem;
import com.garvavan.edu.domain.repository.HomeDataRepository;

import io.reactivex.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpCourseUseCase extends UseCase<List<CourseData>>{
    private HomeDataRepository dataRepository;

    public ExpCourseUseCase(HomeDataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    @Override
    public f_2<List<CourseData>> buildObservable(RequestParams params) {
        // Loaders are added live, preview, history. The combiner appends lists in objs index
        // order.
        List<f_2<List<CourseData>>>loaders=new ArrayList<>();
        loaders.add(getLiveCourse());
        loaders.add(getPreView());
        loaders.add(getHistory());
        // 合并直播、预告、历史课程列表
        return f_2.a(loaders, (Object[] objs) -> {
            List<CourseData> newList=new ArrayList<>();
            for(int i=0;i<objs.length;i++){
                // Each element must be a List<CourseData>; any other type throws
                // ClassCastException here. An empty list adds nothing.
                newList.addAll((List<CourseData>) objs[i]);
            }
            return newList;
        });
    }

    public f_2<List<CourseData>> getLiveCourse() {
        return dataRepository.getExpLiveCourse().a(list -> {
            // Flags are set on the whole list before any single item is changed below.
            GroupItem.setFlags(list);
            return f_2.a(list);
        }).b(data -> {
            // Live items get "edu_app_tyq" and status 1, preview items get 2 and history items 3,
            // so the status marks each merged item's source.
            data.setcType("edu_app_tyq");
            data.setCourseStatus(1);
            return data;
        }).f().C_();
    }

    private f_2<List<CourseData>> getPreView() {
        return dataRepository.getExpPreviewCourse().a(list -> {
            GroupItem.setFlags(list);
            return f_2.a(list);
        }).b(data -> {
            data.setcType("edu_app_tyq");
            data.setCourseStatus(2);
            return data;
        }).a(2L).f().C_();
    }

    private f_2<List<CourseData>> getHistory() {
        return dataRepository.getExpHistoryCourse().a(list -> {
            GroupItem.setFlags(list);
            return f_2.a(list);
        }).b(data -> {
            data.setcType("edu_app_tyq");
            data.setCourseStatus(3);
            return data;
        }).a(5L).f().C_().b(Collections.emptyList());
    }
}
