/*
 * Produces GetAnnounceCourseUseCase objects for Dagger. The constructor keeps a members injector
 * and a CourseRepository provider. get creates the use case with the provider's current repository
 * and then applies the injector to that same object, returning the injected instance. No instance
 * is kept between calls, and the static create is equivalent to calling the constructor.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.CourseRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CourseDataUseCase_GetAnnounceCourseUseCase_Factory
		implements Factory<CourseDataUseCase.GetAnnounceCourseUseCase> {
	private final MembersInjector<CourseDataUseCase.GetAnnounceCourseUseCase>
			getAnnounceCourseUseCaseMembersInjector;

	private final Provider<CourseRepository> courseDataRepositoryProvider;

	public CourseDataUseCase_GetAnnounceCourseUseCase_Factory(
			MembersInjector<CourseDataUseCase.GetAnnounceCourseUseCase> getAnnounceCourseUseCaseMembersInjector,
			Provider<CourseRepository> courseDataRepositoryProvider) {
		// Only checked when the JVM runs with -ea. Otherwise a null argument is accepted and
		// surfaces as a failure inside get.
		assert getAnnounceCourseUseCaseMembersInjector != null;
		this.getAnnounceCourseUseCaseMembersInjector = getAnnounceCourseUseCaseMembersInjector;
		assert courseDataRepositoryProvider != null;
		this.courseDataRepositoryProvider = courseDataRepositoryProvider;
	}

	@Override
	public CourseDataUseCase.GetAnnounceCourseUseCase get() {
		return MembersInjectors.injectMembers(
				getAnnounceCourseUseCaseMembersInjector,
				new CourseDataUseCase.GetAnnounceCourseUseCase(
						courseDataRepositoryProvider.get()));
	}

	public static Factory<CourseDataUseCase.GetAnnounceCourseUseCase> create(
			MembersInjector<CourseDataUseCase.GetAnnounceCourseUseCase> getAnnounceCourseUseCaseMembersInjector,
			Provider<CourseRepository> courseDataRepositoryProvider) {
		return new CourseDataUseCase_GetAnnounceCourseUseCase_Factory(
				getAnnounceCourseUseCaseMembersInjector, courseDataRepositoryProvider);
	}
}
