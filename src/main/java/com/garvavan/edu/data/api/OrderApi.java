/*
 * Retrofit interface bound to the orderUrl key: getOrderUrl puts channel into the URL path and
 * posts token, productId, priceId and groupId as form fields, with the three ints always sent.
 */
package com.garvavan.edu.data.api;

import com.garvavan.edu.data.bean.OrderBean;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderApi {
    /**
     * 获取下单地址
     */
    @FormUrlEncoded
    @POST("/dispatch/rule/get/order/address/token/{channel}")
    Observable<BaseResult<OrderBean>> getOrderUrl(@Field("token") String token, @Path("channel") String channel, @Field("productId") int productId, @Field("priceId") int priceId, @Field("groupId") int groupId);
}
