/*
 * Supplies CouponsListPresetner instances. get() constructs a new presenter with no arguments and
 * returns it after the members injector has set its fields. The injector passed to create() or the
 * constructor must be non-null, which is asserted only when assertions are enabled.
 */
package com.garvavan.edu.presenter.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @Description: CouponsListPresenterFactory
 */

@SuppressWarnings("all")
public final class CouponsListPresenterFactory implements Factory<CouponsListPresetner> {
  private final MembersInjector<CouponsListPresetner>
      membersInjector;

  public CouponsListPresenterFactory(MembersInjector<CouponsListPresetner> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CouponsListPresetner get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CouponsListPresetner());
  }

  public static Factory<CouponsListPresetner> create(
      MembersInjector<CouponsListPresetner> membersInjector) {
    return new CouponsListPresenterFactory(membersInjector);
  }
}
