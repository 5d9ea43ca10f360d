/*
 * Builds one home-screen column as a stream of HomeGroup wrappers from a subclass's remote source
 * and, when showLoading is set, from its cache as well. Remote lists are wrapped item by item in
 * HomeData, handed to saveCache, then grouped with status 0; cached items are re-marked with
 * status -1 and grouped with status -1. A remote failure is turned into a group with status -3 and
 * no data, so the stream completes instead of erroring. Both paths share fillData, which uses the
 * column's itemType.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.edu.entity.HomeGroup;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public abstract class HomeColumnLoader<T> {
    /**
     * Set once in the constructor and copied into every group and every item this loader produces.
     */
    private int itemType;

    public HomeColumnLoader(int itemType) {
        this.itemType = itemType;
    }

    // With showLoading set, the cached column is emitted along with the remote one
    public Observable<HomeGroup<T>> loadData(RequestParams request) {
        // concat subscribes to the remote source only after the cache observable completes, so the
        // cache group, if any, is always emitted before the remote one.
        if (request.showLoading)
            return Observable.concat(getWrapperCache(request), getWrapperRemote(request));
        else
            return getWrapperRemote(request);
    }

    private Observable<HomeGroup<T>> getWrapperRemote(RequestParams request) {
        return getFromRemote(request).map(new Function<List<HomeData<T>>, HomeGroup<T>>() {
            @Override
            public HomeGroup<T> apply(List<HomeData<T>> list) throws Exception {
                HomeGroup<T> group = new HomeGroup<>();
                group.itemType = itemType;
                group.data = list;
                group.status = 0;
                return group;
            }
        }).onErrorReturn(new Function<Throwable, HomeGroup<T>>() {
            @Override
            public HomeGroup<T> apply(Throwable throwable) throws Exception {
                HomeGroup<T> group = new HomeGroup<>();
                group.itemType = itemType;
                group.status = -3;
                return group;
            }
        });
    }

    private Observable<List<HomeData<T>>> getFromRemote(RequestParams request) {
        return getRemote(request).map(new Function<List<T>, List<HomeData<T>>>() {
            @Override
            public List<HomeData<T>> apply(List<T> list) throws Exception {
                List<HomeData<T>> items = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    T temp = list.get(i);
                    HomeData<T> test = new HomeData<>();
                    test.setStatus(0);
                    test.setPos(i);
                    test.setPayload(temp);
                    // The full list size is passed so fillData can recognise the last position.
                    fillData(list.size(), i, test);
                    items.add(test);

                }
                return items;
            }
        }).doOnNext(new Consumer<List<HomeData<T>>>() {
            @Override
            public void accept(List<HomeData<T>> homeData) throws Exception {
                saveCache(homeData);
            }
        });
    }

    private Observable<HomeGroup<T>> getWrapperCache(RequestParams request) {
        return getFromCache(request).map(new Function<List<HomeData<T>>, HomeGroup<T>>() {
            @Override
            public HomeGroup<T> apply(List<HomeData<T>> list) throws Exception {
                HomeGroup<T> group = new HomeGroup<>();
                group.itemType = itemType;
                group.data = list;
                group.status = -1;
                return group;
            }
        });
    }

    private Observable<List<HomeData<T>>> getFromCache(RequestParams request) {
        return Observable.create((ObservableOnSubscribe<List<HomeData<T>>>) emitter -> {
            List<HomeData<T>> cache = loadCache();
            // A null or empty cache emits nothing, only onComplete, so concat moves straight on to
            // the remote source.
            if (cache != null && cache.size() > 0) {
                for (int i = 0; i < cache.size(); i++) {
                    HomeData<T> test = cache.get(i);
                    // The objects returned by loadCache are changed in place rather than copied.
                    test.setStatus(-1);
                    fillData(cache.size(), i, test);
                }
                emitter.onNext(cache);
            }
            emitter.onComplete();
        });
    }

    // Marks the first and last item of the column and tags every item with its type
    private void fillData(int total, int pos, HomeData<T> temp) {
        // For three items the flags are 1, unset, 2; for a single item only flag 1 is set, because
        // position 0 matches the first branch before the last-item check.
        if (pos == 0) {
            temp.setGroupFlag(1);
        } else if (pos == total - 1) {
            temp.setGroupFlag(2);
        }
        temp.setItemType(itemType);
    }

    protected abstract List<HomeData<T>> loadCache();

    protected abstract void saveCache(List<HomeData<T>> list);

    /**
     * Called anew for each subscription to loadData, and its list order becomes each item's pos.
     */
    protected abstract Observable<List<T>> getRemote(RequestParams request);
}
