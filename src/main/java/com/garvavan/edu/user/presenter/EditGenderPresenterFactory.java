/*
 * Produces EditGenderPresenter instances for Dagger. Each get or create call builds a new
 * presenter with its no-argument constructor, then passes it to the stored members injector to
 * fill its fields, so every caller receives a separate, populated instance.
 */
package com.garvavan.edu.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EditGenderPresenterFactory implements Factory<EditGenderPresenter> {
    private final MembersInjector<EditGenderPresenter> membersInjector;

    public EditGenderPresenterFactory(MembersInjector<EditGenderPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public EditGenderPresenter get() {
        return create();
    }

    public EditGenderPresenter create() {
        // Construction comes first and injection second, so injected fields are still unset while
        // the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new EditGenderPresenter());
    }

    public static Factory<EditGenderPresenter> create(MembersInjector<EditGenderPresenter> membersInjector) {
        return new EditGenderPresenterFactory(membersInjector);
    }
}
