package com.garvavan.edu.user.injection;

import android.app.Application;

import com.garvavan.compo.lib.inject.InjectorDelegate;
import com.garvavan.edu.basecompo.CompoComponent;

import dagger.android.AndroidInjector;

/**
 * Injector for the user InjectorDelegate. The builder needs the application and the base compo before
 * build().
 */
public interface UserComponent extends AndroidInjector<InjectorDelegate> {
    interface Builder{
        public Builder setApplication(Application application);

        public Builder setBaseCompo(CompoComponent compo);

        public UserComponent build();
    }
}
