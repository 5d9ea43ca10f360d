package com.garvavan.compo.lib.inject;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.garvavan.compo.lib.ModuleInjectorHost;
import com.garvavan.edu.common.annotation.Route;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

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
        AndroidInjector<Activity> injector;
        if (route != null && !TextUtils.isEmpty(route.path()) && application instanceof ModuleInjectorHost) {
            injector = ((ModuleInjectorHost) application).moduleActivityInjector(route.path());
        } else if (application instanceof HasActivityInjector) {
            injector = ((HasActivityInjector) application).activityInjector();
        } else {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), HasActivityInjector.class.getCanonicalName()));
        }
        if (injector == null) {
            throw new NullPointerException(String.format("%s returned null for %s",
                    application.getClass().getCanonicalName(), activity.getClass().getCanonicalName()));
        }
        injector.inject(activity);
    }
}
