/*
 * Sets the single userManager field of an OpenCourseStatusPresenter from a UserSession provider,
 * calling the provider's get() once per injection. The provider is fixed at construction, and
 * create is a static shortcut to the constructor.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.edu.core.UserSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OpenCourseStatusPresenterInjector implements MembersInjector<OpenCourseStatusPresenter> {
    private final Provider<UserSession> userSessionProvider;
    public OpenCourseStatusPresenterInjector(
          Provider<UserSession> userSessionProvider) {
          // This check runs only with assertions enabled; without them, a null provider is stored
          // as given.
          assert userSessionProvider != null;
            this.userSessionProvider = userSessionProvider;
    }

    public static MembersInjector<OpenCourseStatusPresenter> create(
            Provider<UserSession> userSessionProvider) {
        return new OpenCourseStatusPresenterInjector(userSessionProvider);
    }

    @Override
    public void injectMembers(OpenCourseStatusPresenter instance) {
        injectPresenter(instance);
    }

    public  void injectPresenter(OpenCourseStatusPresenter instance) {
        // A null presenter throws NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userManager = userSessionProvider.get();
    }
}
