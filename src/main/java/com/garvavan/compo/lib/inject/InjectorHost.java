package com.garvavan.compo.lib.inject;

import dagger.android.HasActivityInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * The application's own injectors for activities, framework fragments and support fragments.
 */
public interface InjectorHost extends HasActivityInjector, HasFragmentInjector, HasSupportFragmentInjector {
}
