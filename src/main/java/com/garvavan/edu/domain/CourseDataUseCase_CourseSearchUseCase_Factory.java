/*
 * Builds CourseSearchUseCase objects on demand for Dagger. get asks the CourseRepository provider
 * for a repository, passes it to a new use case, and then lets the members injector fill that
 * instance before returning it. Nothing is cached, so every get yields a separate use case, and
 * create simply calls the constructor.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.CourseRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CourseDataUseCase_CourseSearchUseCase_Factory
		implements Factory<CourseDataUseCase.CourseSearchUseCase> {
	private final MembersInjector<CourseDataUseCase.CourseSearchUseCase>
			courseSearchUseCaseMembersInjector;

	private final Provider<CourseRepository> courseDataRepositoryProvider;

	public CourseDataUseCase_CourseSearchUseCase_Factory(
			MembersInjector<CourseDataUseCase.CourseSearchUseCase> courseSearchUseCaseMembersInjector,
			Provider<CourseRepository> courseDataRepositoryProvider) {
		// These null checks apply only when assertions are enabled with -ea; otherwise nulls pass
		// through until get runs.
		assert courseSearchUseCaseMembersInjector != null;
		this.courseSearchUseCaseMembersInjector = courseSearchUseCaseMembersInjector;
		assert courseDataRepositoryProvider != null;
		this.courseDataRepositoryProvider = courseDataRepositoryProvider;
	}

	@Override
	public CourseDataUseCase.CourseSearchUseCase get() {
		return MembersInjectors.injectMembers(
				courseSearchUseCaseMembersInjector,
				new CourseDataUseCase.CourseSearchUseCase(
						courseDataRepositoryProvider.get()));
	}

	public static Factory<CourseDataUseCase.CourseSearchUseCase> create(
			MembersInjector<CourseDataUseCase.CourseSearchUseCase> courseSearchUseCaseMembersInjector,
			Provider<CourseRepository> courseDataRepositoryProvider) {
		return new CourseDataUseCase_CourseSearchUseCase_Factory(
				courseSearchUseCaseMembersInjector, courseDataRepositoryProvider);
	}
}
