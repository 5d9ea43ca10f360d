/*
 * Exposes the user session, the storage and the feature entry list, on top of the lifecycle
 * contract it inherits from CompoLifecycle.
 */
package com.garvavan.edu.basecompo;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.compo.lib.CompoEntry;
import com.garvavan.compo.lib.lifecycle.CompoLifecycle;
import com.garvavan.edu.core.UserSession;

import java.util.List;

public interface CompoComponent extends CompoLifecycle {

    UserSession getCoreService();

    Storage getStorage();

    List<CompoEntry> getCompoList();
}
