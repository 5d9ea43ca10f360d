/*
 * Builds the objects the component hands out: a SharedStorage over the Application, a
 * UserSessionImpl restored from that storage, and a list of feature entries looked up through
 * ARouter by path. Entries the router cannot resolve are left out of the list rather than added as
 * null.
 */
package com.garvavan.edu.basecompo;

import android.app.Application;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.compo.lib.CompoEntry;
import com.garvavan.edu.account.UserSessionImpl;
import com.garvavan.edu.core.UserSession;

import java.util.ArrayList;
import java.util.List;

public class CompoModule {
    private Application application;

    public CompoModule(Application application) {
        this.application = application;
    }

    /**
     * The session restores its saved state from the given storage before it is returned, and the
     * component passes its single shared Storage here.
     */
    public UserSession createAccountCore(Storage storage) {
        UserSessionImpl userSession = new UserSessionImpl(application);
        userSession.restoreFromStore(storage);
        return userSession;
    }

    public Storage createStorage() {
        return new SharedStorage(application);
    }

    private CompoEntry createLiveCompo() {
        return (CompoEntry) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/live/path/compo_live")
                .navigation();
    }

    private CompoEntry createUserCompo() {
        return (CompoEntry) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/path/compo_user")
                .navigation();
    }

    /**
     * Order is fixed: the live entry comes first when found, then the user entry; if neither
     * resolves, the result is an empty list, not null.
     */
    public List<CompoEntry> getCompoList() {
        ArrayList<CompoEntry> compoEntryArrayList = new ArrayList<>();
        CompoEntry liveCompo = createLiveCompo();
        if (liveCompo != null) {
            compoEntryArrayList.add(liveCompo);
        }
        CompoEntry userCompo = createUserCompo();
        if (userCompo != null) {
            compoEntryArrayList.add(userCompo);
        }
        return compoEntryArrayList;
    }
}
