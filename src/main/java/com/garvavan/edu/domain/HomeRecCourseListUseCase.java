/*
 * Builds the recommended course list by emitting the cached copy, if there is one, and then the
 * list from HomeDataRepository. The remote list has its first open class moved to the front and is
 * saved to the cache when non-empty; on error it becomes an empty list. Subscribers may therefore
 * get two lists, one list, or just an empty one. Unlike the other home sources, this one uses no
 * HomeColumnLoader and ignores its params.
 */
package com.garvavan.edu.domain;

import com.google.gson.reflect.TypeToken;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.domain.repository.HomeDataRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 封装资源列表。先走缓存，再走网络请求
 */
public class HomeRecCourseListUseCase extends UseCase<List<CourseData>> {

    private HomeDataRepository homeDataRepository;
    private Storage dataCache;

    public HomeRecCourseListUseCase(HomeDataRepository homeDataRepository, Storage dataCache) {
        this.homeDataRepository = homeDataRepository;
        this.dataCache = dataCache;
    }


    @Override
    public Observable<List<CourseData>> buildObservable(RequestParams params) {

        // concat subscribes to the remote request only after the cache source completes.
        return Observable.concat(getCache(), getFromRemote());
    }

    private Observable<List<CourseData>> getFromRemote(){
        return homeDataRepository.getHomeRecCourseList()
                .map(new Function<List<CourseData>, List<CourseData>>() {
                    @Override
                    public List<CourseData> apply(List<CourseData> list) {
                        // 有公开课时，展示到第一位
                        boolean hasLive = false;
                        // The loop stops at the first open class, so only that one moves: [A,
                        // B(open), C, D(open)] becomes [B, A, C, D].
                        Iterator<CourseData> iterator = list.iterator();
                        CourseData courseData = null;
                        while (iterator.hasNext()) {
                            courseData = iterator.next();
                            if (courseData.isOpenClass()) {
                                hasLive = true;
                                iterator.remove();
                                break;
                            }
                        }
                        // Without an open class, courseData holds the last item but hasLive stays
                        // false, so nothing is reinserted. The list is changed in place by remove
                        // and add, so the repository's list must be mutable.
                        if (hasLive)
                            list.add(0, courseData);
                        return list;
                    }
                })
                .doOnNext(new Consumer<List<CourseData>>() {
                    @Override
                    public void accept(List<CourseData> jsonArray) {
                        // Empty results are not written, so a previously cached non-empty list is
                        // kept. The error fallback comes after this write, so a failed request
                        // neither touches the cache nor ends the stream with an error.
                        if (jsonArray != null && jsonArray.size() > 0)
                            dataCache.putObject("home_rec_course", jsonArray);
                    }
                }).onErrorReturnItem(Collections.<CourseData>emptyList());
    }

    private Observable<List<CourseData>> getCache(){
        return Observable.create(new ObservableOnSubscribe<List<CourseData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CourseData>> emitter) {
                Type type = new TypeToken<List<CourseData>>() {
                }.getType();
                List<CourseData> data = dataCache.getObject("home_rec_course", type);
                // A missing or empty cache completes without emitting, which lets concat go
                // straight to the network.
                if (data == null || data.size() == 0)
                    emitter.onComplete();
                else {
                    emitter.onNext(data);
                    emitter.onComplete();
                }
            }
        });
    }
}
