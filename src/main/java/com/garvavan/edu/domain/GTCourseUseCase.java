/*
 * Builds one list of "edu_app_twb" courses from the home repository's live, preview and history
 * sources. Each source is flattened, given status 1, 2 or 3 and the type, capped and collected.
 * zip concatenates the three lists in that order. Live entries also get their refId copied into
 * the attributes' roomId when both are usable.
 */
package com.garvavan.edu.domain;

import android.text.TextUtils;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.GroupItem;
import com.garvavan.edu.domain.repository.HomeDataRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GTCourseUseCase extends UseCase<List<CourseData>> {
    private HomeDataRepository dataRepository;

    public GTCourseUseCase(HomeDataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    @Override
    public Observable<List<CourseData>> buildObservable(RequestParams params) {
        // Loader order decides result order: live, then preview, then history.
        List<Observable<List<CourseData>>>loaders=new ArrayList<>();
        loaders.add(getLiveList());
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
     * Keeps every live course and propagates repository errors.
     */
    public Observable<List<CourseData>> getLiveList(){
        return dataRepository.getGTLiveCourse().flatMap(list -> {
            GroupItem.setFlags(list);
            return Observable.fromIterable(list);
        }).map(data -> {
            data.setCourseStatus(1);
            data.setcType("edu_app_twb");
            // Copies refId only when attributes is non-null and refId is neither null nor empty.
            // For example, a refId of "" leaves roomId unchanged.
            if (data.getAttributes() != null && !TextUtils.isEmpty(data.getRefId())) {
                data.getAttributes().setRoomId(data.getRefId());
            }
            return data;
        }).toList().toObservable();
    }

    /**
     * Preview courses come from getPicPreviewCourse and are capped at the first 2 across all
     * emitted lists.
     */
    private Observable<List<CourseData>> getPreView() {
        return dataRepository.getPicPreviewCourse().flatMap(list -> {
            GroupItem.setFlags(list);
            return Observable.fromIterable(list);
        }).map(data -> {
            data.setCourseStatus(2);
            data.setcType("edu_app_twb");
            return data;
        }).take(2L).toList().toObservable();
    }

    /**
     * Caps history at 5 items and turns any error into an empty list. For example, 2 live, 3
     * preview and 9 history courses yield 2 + 2 + 5 = 9 entries.
     */
    private Observable<List<CourseData>> getHistory() {
        return dataRepository.getGTHistoryCourse().flatMap(list -> {
            GroupItem.setFlags(list);
            return Observable.fromIterable(list);
        }).map(data -> {
            data.setCourseStatus(3);
            data.setcType("edu_app_twb");
            return data;
        }).take(5L).toList().toObservable().onErrorReturnItem(Collections.emptyList());
    }


}
