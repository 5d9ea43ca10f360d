/*
 * Creates GetCourseCategoryListUseCase instances for Dagger. It pairs a CourseRepository provider
 * with a members injector: get obtains a repository, constructs the use case with it, and passes
 * the new object through the injector before returning it. Because get builds a new object on
 * every call, callers do not share one use case. The static create method only forwards to the
 * constructor.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.CourseRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CourseDataUseCase_GetCourseCategoryListUseCase_Factory
		implements Factory<CourseDataUseCase.GetCourseCategoryListUseCase> {
	private final MembersInjector<CourseDataUseCase.GetCourseCategoryListUseCase>
			getCourseCategoryListUseCaseMembersInjector;

	private final Provider<CourseRepository> courseDataRepositoryProvider;

	public CourseDataUseCase_GetCourseCategoryListUseCase_Factory(
			MembersInjector<CourseDataUseCase.GetCourseCategoryListUseCase> getCourseCategoryListUseCaseMembersInjector,
			Provider<CourseRepository> courseDataRepositoryProvider) {
		// Assertions are disabled by default in Java. Unless -ea is set, a null here is stored
		// silently and throws later when get dereferences it.
		assert getCourseCategoryListUseCaseMembersInjector != null;
		this.getCourseCategoryListUseCaseMembersInjector = getCourseCategoryListUseCaseMembersInjector;
		assert courseDataRepositoryProvider != null;
		this.courseDataRepositoryProvider = courseDataRepositoryProvider;
	}

	@Override
	public CourseDataUseCase.GetCourseCategoryListUseCase get() {
		return MembersInjectors.injectMembers(
				getCourseCategoryListUseCaseMembersInjector,
				new CourseDataUseCase.GetCourseCategoryListUseCase(
						courseDataRepositoryProvider.get()));
	}

	public static Factory<CourseDataUseCase.GetCourseCategoryListUseCase> create(
			MembersInjector<CourseDataUseCase.GetCourseCategoryListUseCase> getCourseCategoryListUseCaseMembersInjector,
			Provider<CourseRepository> courseDataRepositoryProvider) {
		return new CourseDataUseCase_GetCourseCategoryListUseCase_Factory(
				getCourseCategoryListUseCaseMembersInjector, courseDataRepositoryProvider);
	}
}
