/*
 * Builds TeacherDetailPresenter instances for Dagger. Each get() constructs a new presenter, runs
 * the stored members injector on it, and returns it. The injector is fixed at construction, so
 * every presenter from one factory is filled the same way.
 */
package com.garvavan.edu.presenter.home.teacher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TeacherDetailPresenterFactory implements Factory<TeacherDetailPresenter> {
    private final MembersInjector<TeacherDetailPresenter> membersInjector;
    public TeacherDetailPresenterFactory(
          MembersInjector<TeacherDetailPresenter> membersInjector) {
          assert membersInjector != null;
            this.membersInjector = membersInjector;
    }

    public static Factory<TeacherDetailPresenter> create(
            MembersInjector<TeacherDetailPresenter> membersInjector) {
        return new TeacherDetailPresenterFactory(membersInjector);
    }

    @Override
    public TeacherDetailPresenter get() {
        return createPresenter();
    }

    public  TeacherDetailPresenter createPresenter() {
        return MembersInjectors.injectMembers(
          membersInjector, new TeacherDetailPresenter());
    }
}
