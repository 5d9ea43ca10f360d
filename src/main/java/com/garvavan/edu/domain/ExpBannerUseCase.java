/*
 * Fetches the experience-section banner news by asking the home repository for the
 * "appEduExperienceBanner" column.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.domain.repository.HomeDataRepository;

import io.reactivex.Observable;

import java.util.List;

public class ExpBannerUseCase extends UseCase<List<NewsBean>> {
    private HomeDataRepository dataRepository;
    public ExpBannerUseCase(HomeDataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    @Override
    public Observable<List<NewsBean>> buildObservable(RequestParams params) {
        // The params argument is ignored. Every call issues the same request, with all six
        // remaining filters null.
        return dataRepository.getNewsList("appEduExperienceBanner",
                null,null,null,null,null,null);
    }
}
