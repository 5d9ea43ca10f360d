/*
 * Chooses an injector for an activity from its Route annotation. It falls back to dagger's
 * AndroidInjection when there is no usable route or the application cannot supply module
 * injectors. Otherwise it asks the ModuleInjectorHost for the injector registered under the route
 * path.
 */
package com.garvavan.compo.lib.inject;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.garvavan.compo.lib.ModuleInjectorHost;
import com.garvavan.edu.common.annotation.Route;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;

/**
 * Injects an activity: one carrying {@code @Route(path = compoId)} by that module's injector, any
 * other by the application's own.
 */
public final class CompoInjection {

    private CompoInjection() {
    }

    public static void inject(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity");
        }
        Application application = activity.getApplication();
        Route route = activity.getClass().getAnnotation(Route.class);
        // Any one of three cases uses the default path: no annotation, an empty path, or an
        // application that is not a ModuleInjectorHost.
        if (route == null || TextUtils.isEmpty(route.path()) || !(application instanceof ModuleInjectorHost)) {
            AndroidInjection.inject(activity);
            return;
        }
        AndroidInjector<Activity> injector = ((ModuleInjectorHost) application).moduleActivityInjector(route.path());
        // A null here means the module's delegate holds no activity injector. The error names the
        // application and activity classes.
        if (injector == null) {
            throw new NullPointerException(String.format("%s returned null for %s",
                    application.getClass().getCanonicalName(), activity.getClass().getCanonicalName()));
        }
        injector.inject(activity);
    }
}
