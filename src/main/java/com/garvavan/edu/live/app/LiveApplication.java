/*
 * Application that sets up this module's dependency graph, routing, image loading and network
 * domains at startup. One lazily built CompoComponent is shared: createCompoManager takes its
 * component list, registerCompos initialises modules with it, createInjector feeds it to
 * LiveComponentImpl, and getSession reads the user session from it. onCreate then sets up shared
 * helpers and builds the API domain config from every component plus this module.
 */
package com.garvavan.edu.live.app;

import android.content.Context;

import com.garvavan.compo.lib.CompoApplication;
import com.garvavan.compo.lib.CompoManager;
import com.garvavan.compo.lib.inject.InjectorDelegate;
import com.garvavan.edu.basecompo.CompoComponent;
import com.garvavan.edu.basecompo.CompoModule;
import com.garvavan.edu.basecompo.DaggerCompoComponent;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.live.api.ApiDomainProvider;
import com.garvavan.edu.live.component.LiveComponentImpl;
import com.garvavan.image.ImageLoader;
import com.garvavan.net.ApiDomainConfig;
import com.garvavan.net.ApiService;
import com.garvavan.net.DefEnv;
import com.garvavan.ui.widget.DpUtils;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjector;

public class LiveApplication extends CompoApplication {

    private CompoComponent appComponent;

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex must be installed before anything else loads classes, so it comes before the
        // base attach.
        android.support.multidex.MultiDex.install(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // ARouter must be initialised before any route is opened, such as the component entries
        // super.onCreate looks up and Navigator.openLoginSelect.
        com.alibaba.android.arouter.launcher.ARouter.init(this);
        com.garvavan.edu.navigation.AppRoutes.register();
        super.onCreate();

        ImageLoader.initialize(this);
        // Stetho is enabled only when the installed app is debuggable.
        if ((getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            com.facebook.stetho.Stetho.initializeWithDefaults(this);
        }
        ImageLoader.initialize(this);
        DpUtils.getInstance(this).setDesignSize(375, 667);
        initApiDomains();
        initCommon();
    }

    private void initCommon() {
        ToastUtils.init(this);
    }

    private void initApiDomains() {
        // Collects the configs the registered components report, skipping them when there are
        // none, then appends this module's own config for the current environment; merge combines
        // the list for that environment before ApiService is initialised.
        List<ApiDomainConfig> list  = new ArrayList<>();
        if (compoManager.getApiDomainConfigs() != null) {
            list.addAll(compoManager.getApiDomainConfigs());
        }
        list.add(ApiDomainProvider.getConfig(DefEnv.getEnvironmentName()));

        ApiService.init(ApiDomainConfig.merge(DefEnv.getEnvironmentName(), list));
    }

    @Override
    protected CompoManager createCompoManager() {
        CompoManager compoManager = new CompoManager();
        compoManager.addCompos(getAppComponent().getCompoList());
        return compoManager;
    }

    public CompoComponent getAppComponent() {
        // Built on first use and reused afterwards, so every caller gets the same component.
        if (appComponent == null) {
            appComponent = DaggerCompoComponent.builder().compoModule(new CompoModule(this)).build();
        }
        return appComponent;
    }

    /**
     * Reads the field directly, so getAppComponent must have run first or this throws
     * NullPointerException.
     */
    public UserSession getSession() {
        return appComponent.getCoreService();
    }


    @Override
    protected void registerCompos(CompoManager compoManager) {
        // createCompoManager has already built the component that getSession relies on.
        compoManager.initModules(getAppComponent(), this);
    }

    @Override
    protected InjectorDelegate createInjector() {
        return new InjectorDelegate() {
            @Override
            protected AndroidInjector<? extends InjectorDelegate> applicationInjector() {
                return LiveComponentImpl.builder()
                        .application(LiveApplication.this)
                        .compoComponent(getAppComponent())
                        .build();
            }
        };
    }
}
