/*
 * Builds the module system in a fixed order during onCreate and then serves as the injector source
 * for pages. First the subclass creates the CompoManager and registers its modules into it, then
 * the application's own InjectorDelegate is built and injected, and only after that do the modules
 * get onAttach and onCreate. The application's own injectors come from that delegate. Module
 * injectors are resolved by route path through the manager, which builds each module's delegate on
 * first request. The later framework callbacks run super first and then reach every module in
 * registration order.
 */
package com.garvavan.compo.lib;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.res.Configuration;

import com.garvavan.compo.lib.inject.InjectorDelegate;
import com.garvavan.compo.lib.inject.InjectorHost;

import dagger.android.AndroidInjector;

/**
 * Base application of a module that runs on its own: builds its component manager and its own
 * injector delegate in onCreate and forwards the lifecycle to the modules.
 */
public abstract class CompoApplication extends Application implements InjectorHost, ModuleInjectorHost {

    protected CompoManager compoManager;

    private InjectorDelegate injectorDelegate;

    protected abstract CompoManager createCompoManager();

    protected abstract void registerCompos(CompoManager compoManager);

    protected abstract InjectorDelegate createInjector();

    @Override
    public void onCreate() {
        super.onCreate();
        // The modules must be registered before attach and onCreate, because the manager only
        // forwards callbacks for the modules it holds at that moment.
        compoManager = createCompoManager();
        registerCompos(compoManager);
        // The three injector getters below dereference injectorDelegate, so they work only after
        // this line has run.
        injectorDelegate = createInjector();
        injectorDelegate.inject();
        compoManager.attach(this);
        compoManager.onCreate();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return injectorDelegate.getActivityInjector();
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return injectorDelegate.getFragmentInjector();
    }

    @Override
    public AndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
        return injectorDelegate.getSupportFragmentInjector();
    }

    @Override
    public AndroidInjector<Activity> moduleActivityInjector(String targetPage) {
        // The targetPage is the route path an activity declares. An unregistered path makes
        // getModuleInjectorDelegate throw IllegalArgumentException, and the first call for a path
        // builds and injects that module's delegate.
        return compoManager.getModuleInjectorDelegate(targetPage).getActivityInjector();
    }

    @Override
    public AndroidInjector<android.support.v4.app.Fragment> moduleSupportFragmentInjector(String targetPage) {
        return compoManager.getModuleInjectorDelegate(targetPage).getSupportFragmentInjector();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        compoManager.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        compoManager.onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        compoManager.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Modules have no onTerminate callback, so this is delivered to them as onDestroy.
        compoManager.onTerminate();
    }
}
