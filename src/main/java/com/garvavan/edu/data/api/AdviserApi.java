/*
 * Retrofit interface with one GET that puts the adviser code into the URL path and is mapped to
 * the adviser key by ApiDomainRegistry.
 */
package com.garvavan.edu.data.api;

import com.garvavan.edu.data.bean.AdviserBean;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AdviserApi {
    /**
     * Android获取顾问信息
     */
    @GET("/dispatch/rule/get/adviser/{adviserCode}")
    Observable<BaseResult<AdviserBean>> getAdviserInfo(@Path("adviserCode") String adviserCode);
}
