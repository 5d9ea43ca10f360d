/*
 * Builds TeacherCourseListPresenter instances for Dagger. Each get() creates a new presenter with
 * its no-argument constructor, applies the stored members injector, and returns the filled object.
 * The injector is set once at construction, so every presenter from one factory is injected the
 * same way.
 */
package com.garvavan.edu.presenter.home.teacher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TeacherCourseListPresenterFactory implements Factory<TeacherCourseListPresenter> {
    private final MembersInjector<TeacherCourseListPresenter> membersInjector;
    public TeacherCourseListPresenterFactory(
          MembersInjector<TeacherCourseListPresenter> membersInjector) {
          assert membersInjector != null;
            this.membersInjector = membersInjector;
    }

    public static Factory<TeacherCourseListPresenter> create(
            MembersInjector<TeacherCourseListPresenter> membersInjector) {
        return new TeacherCourseListPresenterFactory(membersInjector);
    }

    @Override
    public TeacherCourseListPresenter get() {
        return createPresenter();
    }

    public  TeacherCourseListPresenter createPresenter() {
        return MembersInjectors.injectMembers(
          membersInjector, new TeacherCourseListPresenter());
    }
}
