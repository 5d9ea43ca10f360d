/*
 * Dagger members injector for OpenCourseHeaderView. It fills the view's package-private presenter
 * and repository fields from two providers.
 */
package com.garvavan.edu.ui.opencourse;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.home.OpenCourseStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenCourseHeaderView_MembersInjector implements MembersInjector
{
  private final Provider<OpenCourseStatusPresenter> presenter;
  
  private final Provider<UserSession> repository;
  
  @Override
  public void injectMembers(Object paramObject)
  {
    injectFields((OpenCourseHeaderView) paramObject);
  }

  public OpenCourseHeaderView_MembersInjector(Provider<OpenCourseStatusPresenter> presenterProvider, Provider<UserSession> repositoryProvider)
  {
    // These asserts check the providers only when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenter = presenterProvider;
    assert repositoryProvider != null;
    this.repository = repositoryProvider;
  }
  
  public static MembersInjector<OpenCourseHeaderView> create(Provider<OpenCourseStatusPresenter> presenterProvider, Provider<UserSession> repositoryProvider)
  {
    return new OpenCourseHeaderView_MembersInjector(presenterProvider, repositoryProvider);
  }
  
  public void injectFields(OpenCourseHeaderView paramOpenCourseHeaderView)
  {
    // A null view fails before any provider is queried.
    if (paramOpenCourseHeaderView == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // The fields are set directly, so this class must stay in the view's package; each call
    // invokes get on both providers.
    paramOpenCourseHeaderView.presenter = this.presenter.get();
    paramOpenCourseHeaderView.repository = this.repository.get();
  }
}
