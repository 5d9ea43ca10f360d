package com.garvavan.edu.component;

import android.app.Application;

import com.garvavan.compo.lib.app.CompoApplication;
import com.garvavan.edu.basecompo.CompoComponent;

import dagger.android.AndroidInjector;

/**
 * Injects the CompoApplication; the builder takes the Application and the base CompoComponent.
 */
public interface AppComponent extends AndroidInjector<CompoApplication> {

    interface AppComponentBuilder {
        AppComponentBuilder setApplication(Application application);

        AppComponentBuilder setBaseModule(CompoComponent component);

        AppComponent build();

    }

    /**
     * Header views are not covered by AndroidInjector, so they get this explicit entry point.
     */
    HeaderViewInjector headerViewInjector();

}
