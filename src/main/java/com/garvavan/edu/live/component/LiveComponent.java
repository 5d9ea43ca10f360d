package com.garvavan.edu.live.component;

import android.app.Application;

import com.garvavan.compo.lib.core.CompoLifecycle;
import com.garvavan.edu.basecompo.CompoComponent;

import dagger.android.AndroidInjector;

/**
 * Injects CompoLifecycle; the Builder takes the parent CompoComponent and the Application before
 * build().
 */
public interface LiveComponent extends AndroidInjector<CompoLifecycle> {

    interface Builder {
        Builder compoComponent(CompoComponent component);

        Builder application(Application application);

        LiveComponent build();
    }
}
