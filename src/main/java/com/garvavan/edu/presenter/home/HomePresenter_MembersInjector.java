/*
 * Fills four fields of a HomePresenter after it is constructed: the user session, the telephone
 * use case, the search tooltip use case and the device token use case. A provider for each is
 * stored at construction. Each provider is read once per injectMembers call, and the result is
 * written straight into a package-visible field.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.DeviceTokenUseCase;
import com.garvavan.edu.domain.HomeDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public  final class HomePresenter_MembersInjector
    implements MembersInjector<HomePresenter> {
  private final Provider<UserSession> userManagerProvider;
  private final Provider<HomeDataUseCase.GetHomeTelePhoneUseCase> telePhoneUseCaseProvider;
  private final Provider<HomeDataUseCase.GetSearchToolTipUseCase> searchToolTipUseCaseProvider;
  private final Provider<DeviceTokenUseCase> deviceTokenUseCaseProvider;

  /**
   * Parameter order is session, telephone, search tooltip, then device token, and create()
   * forwards its arguments in that same order.
   */
  public HomePresenter_MembersInjector(
      Provider<UserSession> userManagerProvider,
      Provider<HomeDataUseCase.GetHomeTelePhoneUseCase> telePhoneUseCaseProvider,
      Provider<HomeDataUseCase.GetSearchToolTipUseCase> searchToolTipUseCaseProvider,
      Provider<DeviceTokenUseCase> deviceTokenUseCaseProvider
                                      ) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert telePhoneUseCaseProvider != null;
    this.telePhoneUseCaseProvider = telePhoneUseCaseProvider;
    assert searchToolTipUseCaseProvider != null;
    this.searchToolTipUseCaseProvider=searchToolTipUseCaseProvider;
    assert deviceTokenUseCaseProvider != null;
    this.deviceTokenUseCaseProvider=deviceTokenUseCaseProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<UserSession> userManagerProvider,
      Provider<HomeDataUseCase.GetHomeTelePhoneUseCase> telePhoneUseCaseProvider,
      Provider<HomeDataUseCase.GetSearchToolTipUseCase> searchToolTipUseCase,
      Provider<DeviceTokenUseCase> deviceTokenUseCase) {
    return new HomePresenter_MembersInjector(
        userManagerProvider, telePhoneUseCaseProvider,searchToolTipUseCase,deviceTokenUseCase);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Rejects a null presenter with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The UserSession goes into the field named appCore, as in the other presenter injectors of
    // this package.
    instance.appCore = userManagerProvider.get();
    instance.telePhoneUseCase=telePhoneUseCaseProvider.get();
    instance.searchToolTipUseCase=searchToolTipUseCaseProvider.get();
    instance.deviceTokenUseCase=deviceTokenUseCaseProvider.get();
  }
}
