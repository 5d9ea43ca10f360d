package com.garvavan.edu.data.api;

import com.garvavan.edu.data.bean.SearchToolTipBean;
import com.garvavan.edu.data.bean.TelePhone;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 配置
 */
public interface ConfigApi {
    /**
     * 获取搜索框的默认显示内容
     */
    @GET("/api/1/config/analysis?key=eduSearchTooltip")
    Observable<BaseResult<SearchToolTipBean>> getSearchToolTip();

    /**
     * 获取服务热线电话
     */
    @GET("/api/1/config/analysis?key=eduCustomerServicePhone")
    Observable<BaseResult<TelePhone>> getTelePhone();
}
