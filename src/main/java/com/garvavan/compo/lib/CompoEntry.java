package com.garvavan.compo.lib;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garvavan.compo.lib.inject.InjectorDelegate;
import com.garvavan.compo.lib.lifecycle.CompoLifecycle;
import com.garvavan.net.ApiDomainConfig;

/**
 * A module as the host sees it. Looked up through ARouter, so one instance serves each route.
 */
public interface CompoEntry extends IProvider {

    /**
     * Id of the module; pages carrying {@code @Route(path = id)} are injected by this module.
     */
    String getCompoId();

    CompoCallbacks createCallbacks();

    /**
     * Makes the delegate holding this module's injectors, built on the host's base component.
     */
    InjectorDelegate createInjector(CompoLifecycle lifecycle, Application application);

    ApiDomainConfig getApiDomainConfig();
}
