/*
 * Turns a RequestParams bag into a coupon-list request: buildObservable pulls four values by key
 * and hands them to the home repository, returning its Observable untouched.
 */
package com.garvavan.edu.domain.repository;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;

import io.reactivex.Observable;

public class CouponsListUseCase extends UseCase {

    public HomeDataRepository homeDataRepository;

    public CouponsListUseCase(HomeDataRepository homeDataRepository) {
        this.homeDataRepository = homeDataRepository;
    }

    @Override
    public Observable buildObservable(RequestParams requestParams) {
        String token = requestParams.getString("token");
        String couponStatus = requestParams.getString("couponStatus");
        // Paging values are read as Strings and passed on unparsed, which matches the String
        // parameters of getCouponsList.
        String pageNo = requestParams.getString("pageNo");
        String pageSize = requestParams.getString("pageSize");
        return homeDataRepository.getCouponsList(token,couponStatus,pageNo,pageSize);
    }
}
