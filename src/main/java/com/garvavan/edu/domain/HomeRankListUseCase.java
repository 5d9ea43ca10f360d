/*
 * Supplies the rank group of the home list through a HomeColumnLoader set up with 404. Its hooks
 * fetch from HomeDataRepository.getRankCourseList, save under the cache key "home_rank", and load
 * from the same key using a Gson TypeToken. buildObservable passes its params straight to the
 * loader's loadData.
 */
package com.garvavan.edu.domain;

import com.google.gson.reflect.TypeToken;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.data.bean.SyntheticalListBean;
import com.garvavan.edu.domain.repository.HomeDataRepository;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.edu.entity.HomeGroup;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

public class HomeRankListUseCase extends UseCase<HomeGroup<SyntheticalListBean>> {

    private HomeDataRepository dataRepository;

    private Storage dataCache;

    private HomeColumnLoader<SyntheticalListBean> loader;

    public HomeRankListUseCase(HomeDataRepository dataRepository, Storage dataCache) {
        this.dataRepository = dataRepository;
        this.dataCache = dataCache;

        init();
    }

    private void init() {
        loader = new HomeColumnLoader<SyntheticalListBean>(404) {
            @Override
            protected Observable<List<SyntheticalListBean>> getRemote(RequestParams params) {
                // params.retryTimes becomes the first argument, and HomeListUseCase fills it from
                // HomeItemTypes.spanSizeOf(404); the second argument is fixed at 1.
                return dataRepository.getRankCourseList(params.retryTimes, 1);
            }

            @Override
            protected void saveCache(List<HomeData<SyntheticalListBean>> homeData) {
                dataCache.putObject("home_rank", homeData);
            }

            @Override
            protected List<HomeData<SyntheticalListBean>> loadCache() {
                // TypeToken preserves the generic element type, so Gson deserializes
                // HomeData<SyntheticalListBean> items.
                Type type = new TypeToken<List<HomeData<SyntheticalListBean>>>() {
                }.getType();
                return dataCache.getObject("home_rank", type);
            }
        };
    }


    @Override
    public Observable<HomeGroup<SyntheticalListBean>> buildObservable(RequestParams params) {
        return loader.loadData(params);
    }
}
