package com.garvavan.compo.lib;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * Hands out the injectors of the module registered under a component id.
 */
public interface ModuleInjectorHost {

    AndroidInjector<Activity> moduleActivityInjector(String targetPage);

    AndroidInjector<Fragment> moduleSupportFragmentInjector(String targetPage);
}
