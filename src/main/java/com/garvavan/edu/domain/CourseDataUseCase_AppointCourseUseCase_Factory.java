/*
 * Supplies AppointCourseUseCase instances for Dagger. get builds a new use case around the
 * repository taken from the provider, then runs the members injector on it before returning it.
 * Each get call creates a fresh instance and queries the provider again, and create is a static
 * shortcut for the constructor.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.CourseRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CourseDataUseCase_AppointCourseUseCase_Factory
		implements Factory<CourseDataUseCase.AppointCourseUseCase> {
	private final MembersInjector<CourseDataUseCase.AppointCourseUseCase>
			appointCourseUseCaseMembersInjector;

	private final Provider<CourseRepository> courseDataRepositoryProvider;

	public CourseDataUseCase_AppointCourseUseCase_Factory(
			MembersInjector<CourseDataUseCase.AppointCourseUseCase> appointCourseUseCaseMembersInjector,
			Provider<CourseRepository> courseDataRepositoryProvider) {
		// Java asserts run only with -ea. Without it, a null injector or provider is stored here
		// and fails only once get is called.
		assert appointCourseUseCaseMembersInjector != null;
		this.appointCourseUseCaseMembersInjector = appointCourseUseCaseMembersInjector;
		assert courseDataRepositoryProvider != null;
		this.courseDataRepositoryProvider = courseDataRepositoryProvider;
	}

	@Override
	public CourseDataUseCase.AppointCourseUseCase get() {
		return MembersInjectors.injectMembers(
				appointCourseUseCaseMembersInjector,
				new CourseDataUseCase.AppointCourseUseCase(
						courseDataRepositoryProvider.get()));
	}

	public static Factory<CourseDataUseCase.AppointCourseUseCase> create(
			MembersInjector<CourseDataUseCase.AppointCourseUseCase> appointCourseUseCaseMembersInjector,
			Provider<CourseRepository> courseDataRepositoryProvider) {
		return new CourseDataUseCase_AppointCourseUseCase_Factory(
				appointCourseUseCaseMembersInjector, courseDataRepositoryProvider);
	}
}
