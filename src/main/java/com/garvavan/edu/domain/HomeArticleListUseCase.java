/*
 * Supplies the home page's news column through an anonymous HomeColumnLoader. The loader fetches
 * the first three "appEduNews" items from the repository and saves and loads its results in
 * storage under "home_articles". The constructor stores both dependencies and then builds the
 * loader. buildObservable only delegates to that loader.
 */
package com.garvavan.edu.domain;

import com.google.gson.reflect.TypeToken;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.domain.repository.HomeDataRepository;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.edu.entity.HomeGroup;

import io.reactivex.Observable;

import java.util.List;

public class HomeArticleListUseCase extends UseCase<HomeGroup<NewsBean>>{
    private HomeColumnLoader<NewsBean> loader;
    private HomeDataRepository dataRepository;
    private Storage dataCache;

    public HomeArticleListUseCase(HomeDataRepository dataRepository, Storage dataCache) {
        this.dataRepository = dataRepository;
        this.dataCache = dataCache;
        // Builds the loader during construction so buildObservable never meets a null loader;
        // calling init() again replaces it.
        init();
    }

    public void init(){
        loader=new HomeColumnLoader<NewsBean>(400) {
            @Override
            protected Observable<List<NewsBean>> getRemote(RequestParams params) {
                // Sends retryTimes as a string in the fifth argument, for example 2 as "2". It
                // keeps only the first 3 items across the emitted lists.
                return dataRepository.getNewsList("appEduNews",
                        null,null,null,""+ params.retryTimes,null,null)
                        .flatMap(list -> Observable.fromIterable(list)).take(3L).toList().toObservable();
            }

            @Override
            protected void saveCache(List<HomeData<NewsBean>> result) {
                // Saving and loading share the key "home_articles"; changing one without the other
                // would break reading back cached results.
                dataCache.putObject("home_articles",result);
            }

            @Override
            protected List<HomeData<NewsBean>> loadCache() {
                // The TypeToken carries the full generic list type so the stored value can be read
                // back as HomeData<NewsBean> entries.
                return dataCache.getObject("home_articles",
                        new TypeToken<List<HomeData<NewsBean>>>(){}.getType());
            }
        };
    }
    @Override
    public Observable<HomeGroup<NewsBean>> buildObservable(RequestParams params) {
        // All loading behaviour comes from the loader built in init().
        return loader.loadData(params);
    }
}
