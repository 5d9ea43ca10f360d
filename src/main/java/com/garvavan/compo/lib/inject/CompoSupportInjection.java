package com.garvavan.compo.lib.inject;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.garvavan.compo.lib.ModuleInjectorHost;
import com.garvavan.edu.common.annotation.Route;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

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
        Application application = activity != null ? activity.getApplication() : null;
        Route route = fragment.getClass().getAnnotation(Route.class);
        AndroidInjector<Fragment> injector;
        if (route != null && !TextUtils.isEmpty(route.path()) && application instanceof ModuleInjectorHost) {
            injector = ((ModuleInjectorHost) application).moduleSupportFragmentInjector(route.path());
        } else {
            injector = findHost(fragment, activity, application).supportFragmentInjector();
        }
        if (injector == null) {
            throw new NullPointerException(String.format("No support fragment injector for %s",
                    fragment.getClass().getCanonicalName()));
        }
        injector.inject(fragment);
    }

    private static HasSupportFragmentInjector findHost(Fragment fragment, Activity activity, Application application) {
        Fragment parent = fragment;
        while ((parent = parent.getParentFragment()) != null) {
            if (parent instanceof HasSupportFragmentInjector) {
                return (HasSupportFragmentInjector) parent;
            }
        }
        if (activity instanceof HasSupportFragmentInjector) {
            return (HasSupportFragmentInjector) activity;
        }
        if (application instanceof HasSupportFragmentInjector) {
            return (HasSupportFragmentInjector) application;
        }
        throw new IllegalArgumentException(String.format("No injector was found for %s",
                fragment.getClass().getCanonicalName()));
    }
}
