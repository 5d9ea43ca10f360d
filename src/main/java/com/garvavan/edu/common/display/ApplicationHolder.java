/*
 * Finds the Application by reflectively calling ActivityThread.currentApplication and caches the
 * first non-null result. A failed or null lookup is not cached, so the next call tries again.
 */
package com.garvavan.edu.common.display;

import android.app.Application;

/**
 * The running Application, looked up from the framework on first use.
 */
public class ApplicationHolder {

    private static Application application;

    public static Application getApplication() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return application;
    }
}
