package com.garvavan.edu.live.component;

import android.app.Application;

import com.garvavan.compo.lib.inject.InjectorDelegate;
import com.garvavan.edu.basecompo.CompoComponent;

import dagger.android.AndroidInjector;

/**
 * Injects the InjectorDelegate; the Builder takes the parent CompoComponent and the Application before
 * build().
 */
public interface LiveComponent extends AndroidInjector<InjectorDelegate> {

    interface Builder {
        Builder compoComponent(CompoComponent component);

        Builder application(Application application);

        LiveComponent build();
    }
}
