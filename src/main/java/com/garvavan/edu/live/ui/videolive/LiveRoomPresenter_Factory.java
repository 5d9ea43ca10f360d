/*
 * Supplies LiveRoomPresenter objects. Each get() builds a new presenter with the no-argument
 * constructor and runs the members injector on it, so its repository is set before it is returned.
 * create is a shortcut for the constructor.
 */
package com.garvavan.edu.live.ui.videolive;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LiveRoomPresenter_Factory implements Factory<LiveRoomPresenter> {
    private final MembersInjector<LiveRoomPresenter> membersInjector;

    public LiveRoomPresenter_Factory(MembersInjector<LiveRoomPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public LiveRoomPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new LiveRoomPresenter());
    }

    public static Factory<LiveRoomPresenter> create(MembersInjector<LiveRoomPresenter> membersInjector) {
        return new LiveRoomPresenter_Factory(membersInjector);
    }
}
