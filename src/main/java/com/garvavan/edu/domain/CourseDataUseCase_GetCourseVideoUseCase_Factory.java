/*
 * Builds GetCourseVideoUseCase instances for Dagger. get takes a repository from the
 * CourseRepository provider, constructs the use case with it, and hands the new object to the
 * members injector, which returns it for the caller. Each call yields a fresh instance, and create
 * wraps the constructor.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.CourseRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CourseDataUseCase_GetCourseVideoUseCase_Factory
		implements Factory<CourseDataUseCase.GetCourseVideoUseCase> {
	private final MembersInjector<CourseDataUseCase.GetCourseVideoUseCase>
			getCourseVideoUseCaseMembersInjector;

	private final Provider<CourseRepository> courseDataRepositoryProvider;

	public CourseDataUseCase_GetCourseVideoUseCase_Factory(
			MembersInjector<CourseDataUseCase.GetCourseVideoUseCase> getCourseVideoUseCaseMembersInjector,
			Provider<CourseRepository> courseDataRepositoryProvider) {
		// These asserts are checked only when Java assertions are enabled with -ea. Otherwise
		// nulls are accepted and fail later in get.
		assert getCourseVideoUseCaseMembersInjector != null;
		this.getCourseVideoUseCaseMembersInjector = getCourseVideoUseCaseMembersInjector;
		assert courseDataRepositoryProvider != null;
		this.courseDataRepositoryProvider = courseDataRepositoryProvider;
	}

	@Override
	public CourseDataUseCase.GetCourseVideoUseCase get() {
		return MembersInjectors.injectMembers(
				getCourseVideoUseCaseMembersInjector,
				new CourseDataUseCase.GetCourseVideoUseCase(
						courseDataRepositoryProvider.get()));
	}

	public static Factory<CourseDataUseCase.GetCourseVideoUseCase> create(
			MembersInjector<CourseDataUseCase.GetCourseVideoUseCase> getCourseVideoUseCaseMembersInjector,
			Provider<CourseRepository> courseDataRepositoryProvider) {
		return new CourseDataUseCase_GetCourseVideoUseCase_Factory(
				getCourseVideoUseCaseMembersInjector, courseDataRepositoryProvider);
	}
}
