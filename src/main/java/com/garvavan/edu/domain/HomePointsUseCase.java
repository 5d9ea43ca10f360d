/*
 * Supplies the points group of the home list through a HomeColumnLoader set up with the number 403
 * and three hooks. The hooks fetch the list from HomeDataRepository.getPoints, save a list of
 * HomeData under the cache key "home_args", and load it back from the same key. buildObservable
 * simply hands its request params to the loader's loadData.
 */
package com.garvavan.edu.domain;

import com.google.gson.reflect.TypeToken;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.data.bean.PointBean;
import com.garvavan.edu.domain.repository.HomeDataRepository;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.edu.entity.HomeGroup;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

public class HomePointsUseCase extends UseCase<HomeGroup<PointBean>> {

    private HomeDataRepository dataRepository;
    private Storage dataCache;

    private HomeColumnLoader<PointBean> loader;

    public HomePointsUseCase(HomeDataRepository dataRepository, Storage dataCache) {
        this.dataRepository = dataRepository;
        this.dataCache = dataCache;

        init();

    }

    private void init() {
        // init runs from the constructor, so the loader exists before buildObservable can be
        // called; the hooks read dataRepository and dataCache, which are assigned just before.
        loader = new HomeColumnLoader<PointBean>(403) {
            @Override
            protected Observable<List<PointBean>> getRemote(RequestParams params) {
                return dataRepository.getPoints();
            }


            @Override
            protected void saveCache(List<HomeData<PointBean>> homeData) {
                dataCache.putObject("home_args", homeData);
            }

            @Override
            protected List<HomeData<PointBean>> loadCache() {
                // The anonymous TypeToken subclass keeps the full generic type, so Gson can
                // rebuild HomeData<PointBean> elements rather than untyped maps.
                Type type = new TypeToken<List<HomeData<PointBean>>>() {
                }.getType();
                return dataCache.getObject("home_args", type);
            }
        };

    }

    @Override
    public Observable<HomeGroup<PointBean>> buildObservable(RequestParams params) {
        return loader.loadData(params);
    }
}
