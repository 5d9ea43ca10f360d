/*
 * Creates TeacherLiveUseCase instances. get() constructs one around the HomeDataRepository from
 * its provider, then lets the members injector set accountManager before returning it. Objects
 * built without this step lack that field.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherLiveUseCase_Factory implements Factory<TeacherLiveUseCase> {
  private final MembersInjector<TeacherLiveUseCase> teacherLiveUseCaseMembersInjector;

  private final Provider<HomeDataRepository> dataRepositoryProvider;

  public TeacherLiveUseCase_Factory(
      MembersInjector<TeacherLiveUseCase> teacherLiveUseCaseMembersInjector,
      Provider<HomeDataRepository> dataRepositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null is stored and fails at the first
    // get().
    assert teacherLiveUseCaseMembersInjector != null;
    this.teacherLiveUseCaseMembersInjector = teacherLiveUseCaseMembersInjector;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public TeacherLiveUseCase get() {
    // Injection must follow construction so the preview stream finds accountManager set.
    return MembersInjectors.injectMembers(
        teacherLiveUseCaseMembersInjector, new TeacherLiveUseCase(dataRepositoryProvider.get()));
  }

  public static Factory<TeacherLiveUseCase> create(
      MembersInjector<TeacherLiveUseCase> teacherLiveUseCaseMembersInjector,
      Provider<HomeDataRepository> dataRepositoryProvider) {
    return new TeacherLiveUseCase_Factory(teacherLiveUseCaseMembersInjector, dataRepositoryProvider);
  }
}
