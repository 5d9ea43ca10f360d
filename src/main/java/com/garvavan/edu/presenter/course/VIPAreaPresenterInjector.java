/*
 * Injects the single VIP area use case field of a VIPAreaPresenter, taking a value from the
 * provider each time injectMembers or injectPresenter runs; both entry points share the same null
 * check.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.edu.domain.CourseDataUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VIPAreaPresenterInjector implements MembersInjector<VIPAreaPresenter> {
  private final Provider<CourseDataUseCase.GetVIPAreaUseCase> vipAreaUseCaseProvider;

  public VIPAreaPresenterInjector(Provider<CourseDataUseCase.GetVIPAreaUseCase> vipAreaUseCaseProvider) {  
    assert vipAreaUseCaseProvider != null;
    this.vipAreaUseCaseProvider = vipAreaUseCaseProvider;
  }

  @Override
  public void injectMembers(VIPAreaPresenter instance) {  
    injectPresenter(instance);
  }

  public static MembersInjector<VIPAreaPresenter> create(Provider<CourseDataUseCase.GetVIPAreaUseCase> vipAreaUseCaseProvider) {  
    return new VIPAreaPresenterInjector(vipAreaUseCaseProvider);
  }

  public void injectPresenter(VIPAreaPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a new or a shared use case object is decided entirely by the provider given
    // to create or the constructor.
    instance.vipAreaUseCase = vipAreaUseCaseProvider.get();
  }
}
