/*
 * Supplies GetCourseListUseCase objects for Dagger. get constructs the use case with a repository
 * drawn from the CourseRepository provider, runs the members injector on the result, and returns
 * it. A new use case is built for each get call, and create is a static form of the constructor.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.CourseRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CourseDataUseCase_GetCourseListUseCase_Factory
		implements Factory<CourseDataUseCase.GetCourseListUseCase> {
	private final MembersInjector<CourseDataUseCase.GetCourseListUseCase>
			getCourseListUseCaseMembersInjector;

	private final Provider<CourseRepository> courseDataRepositoryProvider;

	public CourseDataUseCase_GetCourseListUseCase_Factory(
			MembersInjector<CourseDataUseCase.GetCourseListUseCase> getCourseListUseCaseMembersInjector,
			Provider<CourseRepository> courseDataRepositoryProvider) {
		// These asserts take effect only under -ea. Without it, a null argument is kept and fails
		// later, inside get.
		assert getCourseListUseCaseMembersInjector != null;
		this.getCourseListUseCaseMembersInjector = getCourseListUseCaseMembersInjector;
		assert courseDataRepositoryProvider != null;
		this.courseDataRepositoryProvider = courseDataRepositoryProvider;
	}

	@Override
	public CourseDataUseCase.GetCourseListUseCase get() {
		return MembersInjectors.injectMembers(
				getCourseListUseCaseMembersInjector,
				new CourseDataUseCase.GetCourseListUseCase(
						courseDataRepositoryProvider.get()));
	}

	public static Factory<CourseDataUseCase.GetCourseListUseCase> create(
			MembersInjector<CourseDataUseCase.GetCourseListUseCase> getCourseListUseCaseMembersInjector,
			Provider<CourseRepository> courseDataRepositoryProvider) {
		return new CourseDataUseCase_GetCourseListUseCase_Factory(
				getCourseListUseCaseMembersInjector, courseDataRepositoryProvider);
	}
}
