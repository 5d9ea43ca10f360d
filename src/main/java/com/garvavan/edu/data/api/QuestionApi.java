/*
 * Declares one Retrofit GET for a paged list of help questions, returned as an RxJava Observable
 * of a BaseResult wrapping a list of QuestionBean. All three query values are ints, so they are
 * always sent.
 */
package com.garvavan.edu.data.api;

import com.garvavan.edu.data.bean.QuestionBean;
import com.garvavan.net.bean.BaseResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Observable;

import java.util.List;

public interface QuestionApi {

    @GET("/api/1/question/android/pageList")
    Observable<BaseResult<List<QuestionBean>>> getQuestionHelp(@Query("first") int first,
                                                               @Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize);

}
