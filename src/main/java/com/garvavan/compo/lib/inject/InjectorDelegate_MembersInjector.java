/*
 * Fills every injectable field of an InjectorDelegate for dagger. Each field has one Provider, and
 * all are passed in through the constructor or the equivalent static create. Each injectMembers
 * call asks every provider once and writes the results straight into the package-private fields.
 * Whether repeated calls reuse the same instances depends on the providers' bindings.
 */
package com.garvavan.compo.lib.inject;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.garvavan.compo.lib.CompoEntry;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class InjectorDelegate_MembersInjector implements MembersInjector<InjectorDelegate> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjectorProvider;

  private final Provider<List<CompoEntry>> compoEntriesProvider;

  /**
   * The parameters arrive in the same order as the fields, and each one is stored unchanged.
   */
  public InjectorDelegate_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjectorProvider,
      Provider<List<CompoEntry>> compoEntriesProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.compoEntriesProvider = compoEntriesProvider;
  }

  /**
   * This factory gives the same result as calling the constructor with these providers.
   */
  public static MembersInjector<InjectorDelegate> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjectorProvider,
      Provider<List<CompoEntry>> compoEntriesProvider) {
    return new InjectorDelegate_MembersInjector(activityInjectorProvider, broadcastReceiverInjectorProvider,
        fragmentInjectorProvider, serviceInjectorProvider, contentProviderInjectorProvider,
        supportFragmentInjectorProvider, compoEntriesProvider);
  }

  @Override
  public void injectMembers(InjectorDelegate instance) {
    // The null check fails before any provider is queried, so a null target triggers no provider
    // work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one at a time in declaration order. A provider that throws leaves the
    // earlier fields already set and the later ones unchanged.
    instance.activityInjector = activityInjectorProvider.get();
    instance.broadcastReceiverInjector = broadcastReceiverInjectorProvider.get();
    instance.fragmentInjector = fragmentInjectorProvider.get();
    instance.serviceInjector = serviceInjectorProvider.get();
    instance.contentProviderInjector = contentProviderInjectorProvider.get();
    instance.supportFragmentInjector = supportFragmentInjectorProvider.get();
    // The entries list is whatever the bound List provider returns, and getInjectors hands it out
    // as is.
    instance.compoEntries = compoEntriesProvider.get();
  }
}
