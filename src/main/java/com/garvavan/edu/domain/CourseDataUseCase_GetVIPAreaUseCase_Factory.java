/*
 * Creates GetVIPAreaUseCase instances for Dagger. get constructs the use case with a repository
 * from the CourseRepository provider, then runs the members injector on it and returns that
 * instance. A new object is built on every call, and create forwards to the constructor.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.CourseRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CourseDataUseCase_GetVIPAreaUseCase_Factory
		implements Factory<CourseDataUseCase.GetVIPAreaUseCase> {
	private final MembersInjector<CourseDataUseCase.GetVIPAreaUseCase>
			getVIPAreaUseCaseMembersInjector;

	private final Provider<CourseRepository> courseDataRepositoryProvider;

	public CourseDataUseCase_GetVIPAreaUseCase_Factory(
			MembersInjector<CourseDataUseCase.GetVIPAreaUseCase> getVIPAreaUseCaseMembersInjector,
			Provider<CourseRepository> courseDataRepositoryProvider) {
		// These null checks run only when assertions are enabled with -ea. Otherwise a null
		// argument is stored and fails later in get.
		assert getVIPAreaUseCaseMembersInjector != null;
		this.getVIPAreaUseCaseMembersInjector = getVIPAreaUseCaseMembersInjector;
		assert courseDataRepositoryProvider != null;
		this.courseDataRepositoryProvider = courseDataRepositoryProvider;
	}

	@Override
	public CourseDataUseCase.GetVIPAreaUseCase get() {
		// The use case is constructed first so that the injector has an instance to work on;
		// injectMembers returns that same instance.
		return MembersInjectors.injectMembers(
				getVIPAreaUseCaseMembersInjector,
				new CourseDataUseCase.GetVIPAreaUseCase(
						courseDataRepositoryProvider.get()));
	}

	public static Factory<CourseDataUseCase.GetVIPAreaUseCase> create(
			MembersInjector<CourseDataUseCase.GetVIPAreaUseCase> getVIPAreaUseCaseMembersInjector,
			Provider<CourseRepository> courseDataRepositoryProvider) {
		return new CourseDataUseCase_GetVIPAreaUseCase_Factory(
				getVIPAreaUseCaseMembersInjector, courseDataRepositoryProvider);
	}
}
