/*
 * Chooses an injector for a support fragment. A Route path sends it to that module's injector
 * through the ModuleInjectorHost. Otherwise it goes to AndroidSupportInjection.
 */
package com.garvavan.compo.lib.inject;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.garvavan.compo.lib.ModuleInjectorHost;
import com.garvavan.edu.common.annotation.Route;

import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * Injects a support fragment: one carrying {@code @Route(path = compoId)} by that module's
 * injector, any other by the nearest parent fragment, activity or application that has one.
 */
public final class CompoSupportInjection {

    private CompoSupportInjection() {
    }

    public static void inject(Fragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("fragment");
        }
        Activity activity = fragment.getActivity();
        // A fragment not yet attached has no activity. The application is then null, the
        // instanceof test fails, and injection takes the default support path.
        Application application = activity != null ? activity.getApplication() : null;
        Route route = fragment.getClass().getAnnotation(Route.class);
        if (route == null || TextUtils.isEmpty(route.path()) || !(application instanceof ModuleInjectorHost)) {
            AndroidSupportInjection.inject(fragment);
            return;
        }
        AndroidInjector<Fragment> injector = ((ModuleInjectorHost) application).moduleSupportFragmentInjector(route.path());
        // The host returned no support fragment injector for the route path, which happens when
        // the module's delegate never received one. The error message names the fragment class.
        if (injector == null) {
            throw new NullPointerException(String.format("No support fragment injector for %s",
                    fragment.getClass().getCanonicalName()));
        }
        injector.inject(fragment);
    }
}
