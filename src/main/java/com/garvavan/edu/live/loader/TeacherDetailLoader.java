/*
 * Retrieves teacher details for the teacherNo request parameter through
 * LiveRepository.getTeacherDetail; TeacherDetailLoaderMembersInjector must set the repository
 * field beforehand.
 */
package com.garvavan.edu.live.loader;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.core.entity.TeacherDetailBean;

import io.reactivex.Observable;

public class TeacherDetailLoader extends UseCase<TeacherDetailBean> {

    LiveRepository repository;

    public TeacherDetailLoader() {

    }


    @Override
    public Observable<TeacherDetailBean> buildObservable(RequestParams requestParams) {
        return repository.getTeacherDetail(requestParams.getString("teacherNo"));
    }
}
