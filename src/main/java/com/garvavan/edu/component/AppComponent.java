package com.garvavan.edu.component;

import android.app.Application;

import com.garvavan.compo.lib.inject.InjectorDelegate;
import com.garvavan.edu.basecompo.CompoComponent;

import dagger.android.AndroidInjector;

/**
 * Injects the InjectorDelegate; the builder takes the Application and the base CompoComponent.
 */
public interface AppComponent extends AndroidInjector<InjectorDelegate> {

    interface Builder {
        Builder application(Application application);

        Builder compoComponent(CompoComponent component);

        AppComponent build();

    }

    /**
     * Header views are not covered by AndroidInjector, so they get this explicit entry point.
     */
    ViewComponent viewComponent();

}
