/*
 * Supplies the teacher course group of the home list through a HomeColumnLoader set up with 402.
 * Its remote hook takes the repository list, keeps only entries whose course list is non-empty,
 * and stops at three. The cache hooks save and load under the key "home_teach_course". Unlike the
 * points and rank use cases, it builds the loader directly in the constructor, and buildObservable
 * passes params straight to loadData.
 */
package com.garvavan.edu.domain;

import com.google.gson.reflect.TypeToken;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.data.bean.TeacherCourseData;
import com.garvavan.edu.domain.repository.HomeDataRepository;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.edu.entity.HomeGroup;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.lang.reflect.Type;
import java.util.List;

public class HomeTeachCourseListUseCase extends UseCase<HomeGroup<TeacherCourseData>> {

    private HomeDataRepository dataRepository;

    private Storage dataCache;

    private HomeColumnLoader<TeacherCourseData> loader;


    public HomeTeachCourseListUseCase(HomeDataRepository dataRepository, Storage dataCache) {
        this.dataRepository = dataRepository;
        this.dataCache = dataCache;
        loader = new HomeColumnLoader<TeacherCourseData>(402) {
            @Override
            protected Observable<List<TeacherCourseData>> getRemote(RequestParams params) {
                // params is not used here. The list is flattened into single items, filtered by
                // checkCourse, capped at three and collected back into one list. If fewer than
                // three pass, the shorter list, possibly empty, is emitted. For entries with 2, 0,
                // 1, 4 and 3 courses, the first, third and fourth are kept.
                return dataRepository.getHomeTeacherCourseList()
                        .flatMap(new Function<List<TeacherCourseData>, ObservableSource<TeacherCourseData>>() {
                            @Override
                            public ObservableSource<TeacherCourseData> apply(List<TeacherCourseData> homeTeachCourseBeen) {
                                return Observable.fromIterable(homeTeachCourseBeen);
                            }
                        }).filter(new Predicate<TeacherCourseData>() {
                            @Override
                            public boolean test(TeacherCourseData teacherCourseData) {
                                return checkCourse(teacherCourseData);
                            }
                        }).take(3L).toList().toObservable();
            }

            @Override
            protected void saveCache(List<HomeData<TeacherCourseData>> homeData) {
                dataCache.putObject("home_teach_course", homeData);
            }

            @Override
            protected List<HomeData<TeacherCourseData>> loadCache() {
                // TypeToken keeps the generic element type, so Gson rebuilds
                // HomeData<TeacherCourseData> items.
                Type type = new TypeToken<List<HomeData<TeacherCourseData>>>() {
                }.getType();
                return dataCache.getObject("home_teach_course", type);
            }
        };
    }

    /**
     * A null course list and an empty one both fail, so teachers with no courses are dropped.
     */
    private boolean checkCourse(TeacherCourseData data){
        return data.getCourseBeanList() != null && data.getCourseBeanList().size() > 0;
    }


    @Override
    public Observable<HomeGroup<TeacherCourseData>> buildObservable(RequestParams params) {
        return loader.loadData(params);
    }

}
