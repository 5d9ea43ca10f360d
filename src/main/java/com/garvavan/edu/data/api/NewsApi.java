package com.garvavan.edu.data.api;

import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.net.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

/**
 * 新闻相关
 */
public interface NewsApi {
    /**
     * 获取新闻列表
     */
    @GET("/api/1/android/news/list")
    Observable<BaseResult<List<NewsBean>>> getNewsList(@Query("columnCodes") String columnCodes, @Query("appCode") String appCode, @Query("showPermission") int showPermission, @Query("sortTimestamp") Long sortTimestamp, @Query("hasContent") String hasContent, @Query("direction") String direction, @Query("limit") String limit, @Query("begin") Long begin, @Query("end") Long end);

    /**
     * 获取某个作者的文章列表
     */
    @GET("/api/1/android/author/news/list")
    Observable<BaseResult<List<NewsBean>>> getHotArticlesList(@Query("authorId") String authorId, @Query("appCode") String appCode, @Query("showPermission") int showPermission, @Query("sortTimestamp") Long sortTimestamp, @Query("direction") String direction, @Query("limit") String limit);

    /**
     * 获取新闻内容
     */
    @GET("api/1/android/news/content")
    Observable<BaseResult<Object>> getHotNews(@Query("id") int id);
}
