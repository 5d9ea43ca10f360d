/*
 * Wraps one dagger component and the injectors it supplies. A subclass provides the component
 * through applicationInjector. The first inject() creates it and injects this object, and that
 * fills the package-private fields through InjectorDelegate_MembersInjector. Until inject has run,
 * every getter returns null.
 */
package com.garvavan.compo.lib.inject;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.garvavan.compo.lib.CompoEntry;

import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Holds the injectors one component fills in. The component is built from applicationInjector()
 * on the first inject() and kept.
 */
public abstract class InjectorDelegate {

    /**
     * The field is package-private so that the members injector in this package can assign it
     * directly.
     */
    DispatchingAndroidInjector<Activity> activityInjector;

    DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    DispatchingAndroidInjector<Service> serviceInjector;

    DispatchingAndroidInjector<ContentProvider> contentProviderInjector;

    DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector;

    /**
     * This list is filled by injection from the component's bindings, and getInjectors returns it
     * as given.
     */
    List<CompoEntry> compoEntries;

    /**
     * The field stays null until the first inject(), and its value is also the only guard against
     * injecting twice.
     */
    private AndroidInjector<? extends InjectorDelegate> component;

    protected abstract AndroidInjector<? extends InjectorDelegate> applicationInjector();

    /**
     * Builds the component and injects this delegate; later calls do nothing.
     */
    @SuppressWarnings("unchecked")
    public void inject() {
        if (component != null) {
            return;
        }
        // applicationInjector is called at most once, because component is assigned here before
        // the cast and inject below.
        component = applicationInjector();
        ((AndroidInjector<InjectorDelegate>) component).inject(this);
    }

    public AndroidInjector<? extends InjectorDelegate> getComponent() {
        return component;
    }

    /**
     * The component entries the component handed in.
     */
    public List<CompoEntry> getInjectors() {
        return compoEntries;
    }

    public DispatchingAndroidInjector<Activity> getActivityInjector() {
        return activityInjector;
    }

    public DispatchingAndroidInjector<Fragment> getFragmentInjector() {
        return fragmentInjector;
    }

    public DispatchingAndroidInjector<android.support.v4.app.Fragment> getSupportFragmentInjector() {
        return supportFragmentInjector;
    }
}
