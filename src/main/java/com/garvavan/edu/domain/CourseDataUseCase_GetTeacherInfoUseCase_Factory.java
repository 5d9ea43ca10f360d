/*
 * Supplies GetTeacherInfoUseCase objects for Dagger. Unlike the sibling factories, it draws from a
 * HomeDataRepository provider. get passes that repository to a new use case, runs the members
 * injector on the instance, and returns it. Every get builds a separate object, and create is a
 * static call to the constructor.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CourseDataUseCase_GetTeacherInfoUseCase_Factory
		implements Factory<CourseDataUseCase.GetTeacherInfoUseCase> {
	private final MembersInjector<CourseDataUseCase.GetTeacherInfoUseCase>
			getTeacherInfoUseCaseMembersInjector;

	private final Provider<HomeDataRepository> homeDataRepositoryProvider;

	public CourseDataUseCase_GetTeacherInfoUseCase_Factory(
			MembersInjector<CourseDataUseCase.GetTeacherInfoUseCase> getTeacherInfoUseCaseMembersInjector,
			Provider<HomeDataRepository> homeDataRepositoryProvider) {
		// These asserts are active only with -ea. Without it, a null provider is only noticed when
		// get calls it.
		assert getTeacherInfoUseCaseMembersInjector != null;
		this.getTeacherInfoUseCaseMembersInjector = getTeacherInfoUseCaseMembersInjector;
		assert homeDataRepositoryProvider != null;
		this.homeDataRepositoryProvider = homeDataRepositoryProvider;
	}

	@Override
	public CourseDataUseCase.GetTeacherInfoUseCase get() {
		return MembersInjectors.injectMembers(
				getTeacherInfoUseCaseMembersInjector,
				new CourseDataUseCase.GetTeacherInfoUseCase(
						homeDataRepositoryProvider.get()));
	}

	public static Factory<CourseDataUseCase.GetTeacherInfoUseCase> create(
			MembersInjector<CourseDataUseCase.GetTeacherInfoUseCase> getTeacherInfoUseCaseMembersInjector,
			Provider<HomeDataRepository> homeDataRepositoryProvider) {
		return new CourseDataUseCase_GetTeacherInfoUseCase_Factory(
				getTeacherInfoUseCaseMembersInjector, homeDataRepositoryProvider);
	}
}
