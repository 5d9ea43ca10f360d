/*
 * Holds the registered modules, fans the application lifecycle out to them and creates each
 * module's injector delegate lazily. addCompos fills entries and callbacks together under the same
 * id. initModules stores the CompoLifecycle and Application that module injectors are built from,
 * so it must precede the first uncached getModuleInjectorDelegate. Built delegates are cached by
 * id and reused.
 */
package com.garvavan.compo.lib;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.garvavan.compo.lib.inject.InjectorDelegate;
import com.garvavan.compo.lib.lifecycle.CompoLifecycle;
import com.garvavan.net.ApiDomainConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the modules by id, forwards the application lifecycle to them and builds each module's
 * injector delegate the first time it is asked for.
 */
public class CompoManager {

    /**
     * LinkedHashMap keeps registration order, so each lifecycle loop and getApiDomainConfigs visit
     * the modules in the order addCompos received them.
     */
    private final Map<String, CompoEntry> entries = new LinkedHashMap<>();
    private final Map<String, CompoCallbacks> callbacks = new LinkedHashMap<>();
    /**
     * This map starts empty and gains an entry only when a delegate has been built and injected.
     * Lookups never depend on its order.
     */
    private final Map<String, InjectorDelegate> delegates = new HashMap<>();

    private CompoLifecycle lifecycle;
    private Application application;

    public void addCompos(List<CompoEntry> compos) {
        if (compos == null) {
            return;
        }
        for (CompoEntry entry : compos) {
            // Null entries are skipped, and the first entry seen for an id wins. For example,
            // given A and B that both report id "x", only A is kept, and createCallbacks runs once
            // for "x".
            if (entry != null && !entries.containsKey(entry.getCompoId())) {
                entries.put(entry.getCompoId(), entry);
                callbacks.put(entry.getCompoId(), entry.createCallbacks());
            }
        }
    }

    public void initModules(CompoLifecycle lifecycle, Application application) {
        this.lifecycle = lifecycle;
        this.application = application;
    }

    /**
     * The module's delegate, built and injected once, then reused.
     */
    public InjectorDelegate getModuleInjectorDelegate(String compoId) {
        InjectorDelegate delegate = delegates.get(compoId);
        if (delegate != null) {
            return delegate;
        }
        CompoEntry entry = entries.get(compoId);
        if (entry == null) {
            throw new IllegalArgumentException("No component registered for " + compoId);
        }
        if (lifecycle == null || application == null) {
            throw new IllegalStateException("initModules must run before " + compoId + " is injected");
        }
        // The delegate is cached only after both createInjector and inject return. If either
        // throws, nothing is stored and the next call for that id tries again.
        delegate = entry.createInjector(lifecycle, application);
        delegate.inject();
        delegates.put(compoId, delegate);
        return delegate;
    }

    /**
     * Each module's own domains; null when no module is registered.
     */
    public List<ApiDomainConfig> getApiDomainConfigs() {
        // The two results differ. Null means no module is registered, while an empty list means
        // modules exist but none returned a config.
        if (entries.isEmpty()) {
            return null;
        }
        List<ApiDomainConfig> configs = new ArrayList<>();
        for (CompoEntry entry : entries.values()) {
            ApiDomainConfig config = entry.getApiDomainConfig();
            if (config != null) {
                configs.add(config);
            }
        }
        return configs;
    }

    public void attach(Context context) {
        for (CompoCallbacks c : callbacks.values()) {
            c.onAttach(context);
        }
    }

    public void onCreate() {
        for (CompoCallbacks c : callbacks.values()) {
            c.onCreate();
        }
    }

    public void onTrimMemory(int level) {
        for (CompoCallbacks c : callbacks.values()) {
            c.onTrimMemory(level);
        }
    }

    public void onLowMemory() {
        for (CompoCallbacks c : callbacks.values()) {
            c.onLowMemory();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (CompoCallbacks c : callbacks.values()) {
            c.onConfigurationChanged(newConfig);
        }
    }

    public void onTerminate() {
        for (CompoCallbacks c : callbacks.values()) {
            // The application's terminate step maps onto each module's onDestroy.
            c.onDestroy();
        }
    }
}
