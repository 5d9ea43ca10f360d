/*
 * Fills the four dependency fields of an OpenCourseListPresenter from Dagger providers. The
 * providers are captured once, either by the constructor or by the static create method, and are
 * then reused for every injection. Each injectMembers call goes through injectPresenter, which
 * calls get() on each provider and writes the results into the presenter's package-private fields.
 * The injector keeps no other state, so one instance can fill many presenters, but each presenter
 * must be injected before it uses those fields.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.HomeDataUseCase;
import com.garvavan.edu.domain.OpenCourseUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OpenCourseListPresenterInjector implements MembersInjector<OpenCourseListPresenter> {
    private final Provider<OpenCourseUseCase> openCourseUseCaseProvider;
    private final Provider<HomeDataUseCase.deleteCourse> deleteCourseUseCaseProvider;
    private final Provider<HomeDataUseCase.OrderPreCourse> orderPreCourseUseCaseProvider;
    private final Provider<UserSession> userSessionProvider;
    public OpenCourseListPresenterInjector(
          Provider<OpenCourseUseCase> openCourseUseCaseProvider,
          Provider<HomeDataUseCase.deleteCourse> deleteCourseUseCaseProvider,
          Provider<HomeDataUseCase.OrderPreCourse> orderPreCourseUseCaseProvider,
          Provider<UserSession> userSessionProvider) {
          // These assert checks run only when the JVM has assertions enabled; without that, a null
          // provider is stored as given.
          assert openCourseUseCaseProvider != null;
            this.openCourseUseCaseProvider = openCourseUseCaseProvider;
          assert deleteCourseUseCaseProvider != null;
            this.deleteCourseUseCaseProvider = deleteCourseUseCaseProvider;
          assert orderPreCourseUseCaseProvider != null;
            this.orderPreCourseUseCaseProvider = orderPreCourseUseCaseProvider;
          assert userSessionProvider != null;
            this.userSessionProvider = userSessionProvider;
    }

    public static MembersInjector<OpenCourseListPresenter> create(
            Provider<OpenCourseUseCase> openCourseUseCaseProvider,
            Provider<HomeDataUseCase.deleteCourse> deleteCourseUseCaseProvider,
            Provider<HomeDataUseCase.OrderPreCourse> orderPreCourseUseCaseProvider,
            Provider<UserSession> userSessionProvider) {
        return new OpenCourseListPresenterInjector(openCourseUseCaseProvider, deleteCourseUseCaseProvider, orderPreCourseUseCaseProvider, userSessionProvider);
    }

    @Override
    public void injectMembers(OpenCourseListPresenter instance) {
        injectPresenter(instance);
    }

    public  void injectPresenter(OpenCourseListPresenter instance) {
        // A null target is rejected with a NullPointerException carrying a fixed message, before
        // any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get() is called once per injection, so filling one presenter makes four
        // get() calls, in field order.
        instance.courseUseCase = openCourseUseCaseProvider.get();
        instance.cancelCourseUseCase = deleteCourseUseCaseProvider.get();
        instance.preOrderUseCase = orderPreCourseUseCaseProvider.get();
        instance.userManager = userSessionProvider.get();
    }
}
