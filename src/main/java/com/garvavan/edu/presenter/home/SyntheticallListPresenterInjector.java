/*
 * Fills the one use-case field of a SyntheticallListPresenter from a Dagger provider. The provider
 * is stored once by the constructor or by create, and each injection calls its get() and assigns
 * the result. A presenter must go through this before it issues list requests.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.edu.domain.HomeDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SyntheticallListPresenterInjector implements MembersInjector<SyntheticallListPresenter> {
    private final Provider<HomeDataUseCase.GetSyntheticalListUseCase> syntheticalListUseCaseProvider;
    public SyntheticallListPresenterInjector(
          Provider<HomeDataUseCase.GetSyntheticalListUseCase> syntheticalListUseCaseProvider) {
          // This runs only when assertions are enabled; otherwise a null provider is accepted
          // silently.
          assert syntheticalListUseCaseProvider != null;
            this.syntheticalListUseCaseProvider = syntheticalListUseCaseProvider;
    }

    public static MembersInjector<SyntheticallListPresenter> create(
            Provider<HomeDataUseCase.GetSyntheticalListUseCase> syntheticalListUseCaseProvider) {
        return new SyntheticallListPresenterInjector(syntheticalListUseCaseProvider);
    }

    @Override
    public void injectMembers(SyntheticallListPresenter instance) {
        injectPresenter(instance);
    }

    public  void injectPresenter(SyntheticallListPresenter instance) {
        // A null presenter throws NullPointerException before get() is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.syntheticalListUseCase = syntheticalListUseCaseProvider.get();
    }
}
