/*
 * Builds OpenCourseStatusPresenter instances for Dagger. Each get() creates a new presenter with
 * its no-argument constructor, runs the stored members injector on it, and returns it. The
 * injector is supplied once at construction, so every presenter from one factory is filled by the
 * same injector.
 */
package com.garvavan.edu.presenter.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OpenCourseStatusPresenterFactory implements Factory<OpenCourseStatusPresenter> {
    private final MembersInjector<OpenCourseStatusPresenter> membersInjector;
    public OpenCourseStatusPresenterFactory(
          MembersInjector<OpenCourseStatusPresenter> membersInjector) {
          assert membersInjector != null;
            this.membersInjector = membersInjector;
    }

    public static Factory<OpenCourseStatusPresenter> create(
            MembersInjector<OpenCourseStatusPresenter> membersInjector) {
        return new OpenCourseStatusPresenterFactory(membersInjector);
    }

    @Override
    public OpenCourseStatusPresenter get() {
        return createPresenter();
    }

    public  OpenCourseStatusPresenter createPresenter() {
        return MembersInjectors.injectMembers(
          membersInjector, new OpenCourseStatusPresenter());
    }
}
