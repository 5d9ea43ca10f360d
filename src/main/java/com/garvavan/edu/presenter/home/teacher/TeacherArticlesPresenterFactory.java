/*
 * Builds TeacherArticlesPresenter instances for Dagger. Each get() creates a new presenter with
 * the no-argument constructor, runs the stored members injector on it, and returns it. The
 * injector is fixed at construction, so every presenter from one factory is filled the same way.
 */
package com.garvavan.edu.presenter.home.teacher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TeacherArticlesPresenterFactory implements Factory<TeacherArticlesPresenter> {
    private final MembersInjector<TeacherArticlesPresenter> membersInjector;
    public TeacherArticlesPresenterFactory(
          MembersInjector<TeacherArticlesPresenter> membersInjector) {
          assert membersInjector != null;
            this.membersInjector = membersInjector;
    }

    public static Factory<TeacherArticlesPresenter> create(
            MembersInjector<TeacherArticlesPresenter> membersInjector) {
        return new TeacherArticlesPresenterFactory(membersInjector);
    }

    @Override
    public TeacherArticlesPresenter get() {
        return createPresenter();
    }

    public  TeacherArticlesPresenter createPresenter() {
        return MembersInjectors.injectMembers(
          membersInjector, new TeacherArticlesPresenter());
    }
}
