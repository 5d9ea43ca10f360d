/*
 * Builds the home screen's single list by merging four grouped sources (articles, rank, points,
 * teacher courses) into one shared LinkedList, with each group kept in its own slot. execute
 * concatenates the sources, optionally after a placeholder pass, runs them on an io thread and
 * delivers results on the Android main thread. insertData splices each arriving group into
 * homeDataList at the offset recorded in groupPosArr and shifts the offsets of later slots. It
 * holds syncObj so the io thread and the main-thread callback never touch the list at once.
 * isFirstComplete, keyed by an attempt counter, lets onFirstComplete fire at most once per
 * attempt.
 */
package com.garvavan.edu.domain;

import android.util.SparseArray;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCaseGroup;
import com.garvavan.edu.common.log.LogUtils;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.edu.entity.HomeGroup;
import com.garvavan.edu.entity.HomeItemTypes;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 封装homelist数据
 */
public class HomeListUseCase extends UseCaseGroup<HomeListUseCase.ListCallback> {

    /**
     * Receives results on the main thread: onFirstComplete at most once per execute call, and
     * onDataLoaded each time a non-empty group list arrives.
     */
    public interface ListCallback {

        void onFirstComplete();

        /**
         * data is the shared homeDataList itself, read while syncObj is held, and later insertions
         * keep changing it.
         */
        void onDataLoaded(List<HomeData> data);
    }

    private HomeArticleListUseCase articlesListUseCase;
    private HomeRankListUseCase homeRankListUseCase;
    private HomeTeachCourseListUseCase teachCourseListUseCase;
    private HomePointsUseCase homePointsUseCase;

    private CompositeDisposable compositeDisposable;

    /**
     * Counts execute calls; each call's value tags that attempt in isFirstComplete.
     */
    private AtomicInteger atomicInteger;

    /**
     * Maps an attempt number to a flag: false once subscribed, true once a remote group has
     * passed, and removed after onFirstComplete fires.
     */
    private SparseArray<Boolean> isFirstComplete;

    /**
     * Guards homeDataList and groupPosArr between insertData on the io thread and onDataLoaded on
     * the main thread.
     */
    private Object syncObj;

    private LinkedList<HomeData> homeDataList;
    /**
     * Holds one range per group slot, indexed by HomeItemTypes.typeIndexOf; every slot starts at
     * offset 0 and size 0, so a type's index must fall in 0..4.
     */
    private GroupRange[] groupPosArr;

    public HomeListUseCase(HomeArticleListUseCase articlesListUseCase, HomeRankListUseCase
            homeRankListUseCase, HomeTeachCourseListUseCase teachCourseListUseCase,
            HomePointsUseCase homePointsUseCase) {
        compositeDisposable = new CompositeDisposable();
        atomicInteger = new AtomicInteger();
        isFirstComplete = new SparseArray<>();
        syncObj = new Object();
        homeDataList = new LinkedList<>();
        groupPosArr = new GroupRange[5];

        this.articlesListUseCase = articlesListUseCase;
        this.homeRankListUseCase = homeRankListUseCase;
        this.teachCourseListUseCase = teachCourseListUseCase;
        this.homePointsUseCase = homePointsUseCase;

        groupPosArr = new GroupRange[5];
        for(int i =0; i<groupPosArr.length; i++){
            groupPosArr[i] = new GroupRange();
        }

    }

    public void execute(RequestParams params, final ListCallback callback) {
        // A newer call gets a larger number, and doOnSubscribe clears older entries, so only the
        // latest attempt can set or fire the first-complete flag.
        final int tryTimes = atomicInteger.incrementAndGet();
        Observable<List<HomeData>> observable;
        if (params.showLoading) {
            // concat subscribes to the remote groups only after the placeholder pass completes, so
            // placeholders take their slots first and remote data then replaces them in place.
            observable = Observable.concat(createPlaceHolder(),
                    getFromRemote(tryTimes, true));
        } else {
            observable = getFromRemote(tryTimes, false);
        }

        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Clearing drops any flag left by an earlier attempt before this attempt's
                        // false entry is put.
                        synchronized (isFirstComplete) {
                            isFirstComplete.clear();
                            isFirstComplete.put(tryTimes, false);
                        }
                    }
                })
                .subscribe(new Consumer<List<HomeData>>() {
                    @Override
                    public void accept(List<HomeData> list) {
                        synchronized (isFirstComplete) {
                            // The entry is true only after getFromRemote's doOnNext has seen a
                            // remote group, and removing it stops the callback from repeating for
                            // the same attempt.
                            if (isFirstComplete.get(tryTimes) != null && isFirstComplete.get(tryTimes)) {
                                callback.onFirstComplete();
                                isFirstComplete.remove(tryTimes);
                            }
                        }

                        synchronized (syncObj) {
                            // insertData returns an empty list for a null group or null data, so
                            // such groups trigger no callback.
                            if (list.size() > 0) {
                                callback.onDataLoaded(homeDataList);
                            }
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An error ends the whole concatenated stream, so sources after the
                        // failing one are never subscribed; the error is only logged.
                        LogUtils.logException("homeList", throwable);
                    }
                });

        // Kept so that destory can dispose every running attempt.
        compositeDisposable.add(disposable);


    }

    /**
     * Emits one list per group in the fixed order articles, rank, points, teacher courses, because
     * concat waits for each source to complete before subscribing to the next.
     */
    private Observable<List<HomeData>> getFromRemote(final int tryTimes, boolean showLoading) {
        return Observable.concat(getArticles(showLoading),
                getRank(showLoading),
                getPoints(showLoading),
                getTeachCourse(showLoading))
                .doOnNext(new Consumer<HomeGroup>() {
                    @Override
                    public void accept(HomeGroup homeGroup) {
                        synchronized (isFirstComplete) {
                            // Only flips false to true; a missing entry, which belongs to a
                            // cleared older attempt, stays missing.
                            if (isFirstComplete.get(tryTimes) != null && !isFirstComplete.get(tryTimes)) {
                                isFirstComplete.put(tryTimes, true);
                            }
                        }
                    }
                })
                .flatMap(new Function<HomeGroup, ObservableSource<? extends List<HomeData>>>() {
                    @Override
                    public ObservableSource<? extends List<HomeData>> apply(HomeGroup homeGroup) {
                        return Observable.just(insertData(homeGroup));
                    }
                });
    }

    private Observable<List<HomeData>> createPlaceHolder() {

        return Observable.create(new ObservableOnSubscribe<List<HomeData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HomeData>> emitter) {
                // Each placeholder group is inserted like real data, which sets up the slot ranges
                // before any remote group arrives.
                List<HomeGroup> homeGroups = HomeItemTypes.createHomeGroups();

                for (HomeGroup group : homeGroups) {
                    insertData(group);
                }

                // Emits the shared list itself, which is non-empty if any placeholder group had
                // data.
                emitter.onNext(homeDataList);
                emitter.onComplete();
            }

        });

    }


    private Integer getGroupPos(int itemType) {
        return HomeItemTypes.typeIndexOf(itemType);
    }

    /**
     * Replaces a group's slot in homeDataList with group.data and shifts later slots. Starting
     * from empty slots: slot 1 gets 3 items at index 0, so slots 2-4 move to offset 3. Slot 0 then
     * gets 2 items at 0, so slot 1 moves to 2 and slots 2-4 move to 5. If slot 1 next gets 1 item,
     * indices 2-4 are removed, the item goes in at 2, and slots 2-4 move back to 3.
     */
    private List<HomeData> insertData(HomeGroup group) {
        if (dataIsInValid(group))
            return Collections.emptyList();

        synchronized (syncObj) {
            int groupIndex = getGroupPos(group.itemType);
            List<HomeData> groupData = group.data;

            GroupRange range = groupPosArr[groupIndex];
            if (range.getCount() > 0) {
                Iterator<HomeData> iterator = homeDataList.iterator();
                // Walks the iterator to the slot's first element so removal happens through the
                // iterator, without index lookups on the LinkedList.
                for (int i = 0; iterator.hasNext() && i < range.offset; i++) {
                    iterator.next();
                }

                // Removes the slot's old items, from offset through getLastIndex inclusive.
                for (int i = range.offset; iterator.hasNext() && i <= range.getLastIndex(); i++) {
                    iterator.next();
                    iterator.remove();
                }
            }

            homeDataList.addAll(range.offset, groupData);

            // A negative difference moves later slots back and a positive one moves them forward;
            // an unchanged size leaves all offsets alone.
            int sizeDiff = groupData.size() - range.getCount();
            if (sizeDiff != 0) {
                range.size = groupData.size();

                for (int i = groupIndex + 1; i < groupPosArr.length; i++) {
                    groupPosArr[i].advance(sizeDiff);
                }
            }
        }

        return group.data;
    }

    private boolean dataIsInValid(HomeGroup group) {
        return (group == null || group.data == null);
    }

    private Observable<? extends HomeGroup> getArticles(boolean showLoading) {
        RequestParams params = new RequestParams();
        params.showLoading = showLoading;
        // Each source gets fresh params carrying this call's showLoading and a retryTimes taken
        // from HomeItemTypes.spanSizeOf.
        params.retryTimes = HomeItemTypes.spanSizeOf(400);
        return articlesListUseCase.buildObservable(params);
    }

    private Observable<? extends HomeGroup> getRank(boolean showLoading) {
        RequestParams params = new RequestParams();
        params.showLoading = showLoading;
        // 404 is also the number HomeRankListUseCase gives its loader, and that loader's getRemote
        // passes this retryTimes on to getRankCourseList.
        params.retryTimes = HomeItemTypes.spanSizeOf(404);
        return homeRankListUseCase.buildObservable(params);
    }

    private Observable<? extends HomeGroup> getPoints(boolean showLoading) {
        RequestParams params = new RequestParams();
        params.showLoading = showLoading;
        // 403 is also the number HomePointsUseCase gives its loader.
        params.retryTimes = HomeItemTypes.spanSizeOf(403);
        return homePointsUseCase.buildObservable(params);
    }

    private Observable<? extends HomeGroup> getTeachCourse(boolean showLoading) {
        RequestParams params = new RequestParams();
        params.showLoading = showLoading;
        // 402 is also the number HomeTeachCourseListUseCase gives its loader.
        params.retryTimes = HomeItemTypes.spanSizeOf(402);
        return teachCourseListUseCase.buildObservable(params);
    }

    @Override
    public void destory() {
        super.destory();
        // Disposing cancels every attempt added in execute; a disposed CompositeDisposable also
        // disposes anything added to it afterwards.
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    /**
     * Records a slot's position in homeDataList: offset is its first index and size is its item
     * count.
     */
    private static class GroupRange {
        public int offset;
        public int size;

        public void advance(int offset) {
            this.offset += offset;
        }

        public int getLastIndex() {
            // With size 0 or 1 the last index is the offset itself; insertData calls this only
            // when size is at least 1.
            return size <= 1 ? offset : offset + size - 1;
        }

        public int getCount() {
            return size;
        }


    }
}
