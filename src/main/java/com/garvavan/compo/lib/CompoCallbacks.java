package com.garvavan.compo.lib;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application lifecycle as a module sees it. Every callback does nothing unless a module overrides
 * it.
 */
public abstract class CompoCallbacks {

    public void onAttach(Context context) {
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onDestroy() {
    }
}
