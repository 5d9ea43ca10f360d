/*
 * Binds repository interfaces to their implementations: each static method takes the concrete
 * repository and returns that same object typed as its interface, so a caller asking for the
 * interface gets the implementation instance unchanged.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.data.repositoryimp.AccountRepositoryImpl;
import com.garvavan.edu.data.repositoryimp.CourseDataRepositoryImp;
import com.garvavan.edu.data.repositoryimp.EduRepositoryImpl;
import com.garvavan.edu.data.repositoryimp.HomeDataRepositoryImp;
import com.garvavan.edu.data.repositoryimp.MainDataRepositoryImp;
import com.garvavan.edu.domain.repository.CourseRepository;
import com.garvavan.edu.domain.repository.HomeDataRepository;
import com.garvavan.edu.domain.repository.UpdateRepository;
import com.garvavan.edu.domain.repository.UserDataRepository;
import com.garvavan.edu.domain.repository.UserRepository;

/**
 * 描述：管理多个数据仓库
 */
public class RepositoryModule {

    /**
     * Nothing is wrapped here, so the interface binding lives exactly as long as the
     * implementation instance passed in.
     */
    public static UserRepository provideUserRepository(AccountRepositoryImpl accountRepository) {
        return accountRepository;
    }

    public static UserDataRepository provideTeacherRepository(EduRepositoryImpl eduRepository) {
        return eduRepository;
    }

    public static UpdateRepository provideOrderRepository(MainDataRepositoryImp order) {
        return order;
    }

    public static HomeDataRepository provideHomeDataRepository(HomeDataRepositoryImp homeDataRepository) {
        return homeDataRepository;
    }

    public static CourseRepository provideCourseRepository(CourseDataRepositoryImp courseRepository) {
        return courseRepository;
    }
}
