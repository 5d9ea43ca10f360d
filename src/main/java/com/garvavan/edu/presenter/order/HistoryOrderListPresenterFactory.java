/*
 * Supplies HistoryOrderListPresenter instances. Each get() constructs a new presenter with its
 * no-argument constructor and returns it after the members injector has set its session and use
 * case fields. The injector must be non-null, which is asserted only when assertions are enabled.
 */
package com.garvavan.edu.presenter.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @Description: HistoryOrderListPresenterFactory
 */

@SuppressWarnings("all")
public final class HistoryOrderListPresenterFactory implements Factory<HistoryOrderListPresenter> {
  private final MembersInjector<HistoryOrderListPresenter>
      membersInjector;

  public HistoryOrderListPresenterFactory(MembersInjector<HistoryOrderListPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HistoryOrderListPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new HistoryOrderListPresenter());
  }

  public static Factory<HistoryOrderListPresenter> create(
      MembersInjector<HistoryOrderListPresenter> membersInjector) {
    return new HistoryOrderListPresenterFactory(membersInjector);
  }
}
