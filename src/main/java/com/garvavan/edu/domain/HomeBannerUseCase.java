/*
 * Fetches the home-page banner news by asking the home repository for the "appEduHomeBanner"
 * column.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.domain.repository.HomeDataRepository;

import io.reactivex.Observable;

import java.util.List;

public class HomeBannerUseCase extends UseCase<List<NewsBean>> {
    private HomeDataRepository dataRepository;

    public HomeBannerUseCase(HomeDataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    @Override
    public Observable<List<NewsBean>> buildObservable(RequestParams params) {
        // The params argument is ignored. Every call makes the same request, with the six other
        // filters null.
        return dataRepository.getNewsList("appEduHomeBanner",
                null,null,null,null,null,null);
    }
}
