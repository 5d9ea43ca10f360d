/*
 * Application entry point that sets up routing, image loading, analytics, networking and push, and
 * wires injection for the app and its component modules. onCreate fixes the order: the injector
 * delegate is created and injected, the CompoManager is built from its injectors and initialised
 * with the shared CompoComponent, and only then is the API layer built from the modules' domain
 * configs. Framework lifecycle callbacks are forwarded to the CompoManager. The injector-host
 * methods hand out injectors from the app delegate or from a module delegate chosen by page.
 */
package com.garvavan.edu;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidao.notification.AppNotificationHandler;
import com.baidao.notification.NotificationProcessor;
import com.baidao.notification.PushNotificationHandler;
import com.igexin.sdk.PushManager;
import com.garvavan.compo.lib.CompoManager;
import com.garvavan.compo.lib.ModuleInjectorHost;
import com.garvavan.compo.lib.inject.InjectorDelegate;
import com.garvavan.compo.lib.inject.InjectorHost;
import com.garvavan.edu.basecompo.CompoComponent;
import com.garvavan.edu.basecompo.CompoModule;
import com.garvavan.edu.basecompo.DaggerCompoComponent;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.analytics.ChannelHelper;
import com.garvavan.edu.common.display.NetworkUtils;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.data.ApiDomainRegistry;
import com.garvavan.edu.navigation.AppRoutes;
import com.garvavan.edu.component.AppComponent;
import com.garvavan.edu.component.AppComponentImpl;
import com.garvavan.edu.utils.AppVersionUtils;
import com.garvavan.edu.utils.H5UrlHelper;
import com.garvavan.image.ImageLoader;
import com.garvavan.net.ApiDomainConfig;
import com.garvavan.net.ApiService;
import com.garvavan.net.DefEnv;
import com.garvavan.net.HeadersFactory;
import com.garvavan.ui.widget.DpUtils;
import com.mob.MobSDK;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvestEduApplication extends Application implements InjectorHost, ModuleInjectorHost {

    /**
     * Created in onCreate; createCompoApp, getEduComponent and the injector getters all read it,
     * so they depend on onCreate having reached that step.
     */
    private InjectorDelegate daggerHolder;
    /**
     * Built lazily by getAppComponent and then reused, so the application injector and module
     * initialisation share one instance.
     */
    private CompoComponent appComponent;
    private CompoManager compoApp;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs as soon as the base context is attached, ahead of onCreate, so secondary dex
        // classes can be loaded by the startup code.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initApi, which reads DefEnv.getEnvironmentName() both to choose the
        // registry's domain config and to merge the configs.
        DefEnv.setTestMode(false);
        // The log and debug switches are set before ARouter.init so they apply to its
        // initialisation; route registration comes after init.
        ARouter.openLog();
        ARouter.openDebug();
        MobSDK.init(this);
        ImageLoader.initialize(this);
        DpUtils.getInstance(this).setDesignSize(375, 667);
        ARouter.init(this);
        AppRoutes.register();
        ChannelHelper.init(this);
        // The first call creates the shared analytics instance with its server endpoint and debug
        // mode off. The call below only fetches that instance to enable the feature.
        SensorsDataAPI.sharedInstance(this,
                "https://sensors.analytics.example:4106/debug?project=sample_project&token=YOUR_SENSORS_TOKEN",
                SensorsDataAPI.DebugMode.DEBUG_OFF);
        SensorsDataAPI.sharedInstance(this)
                .enableEditingVTrack();
        // The delegate must exist and be injected before createCompoApp, which reads its
        // injectors; in the reverse order createCompoApp would dereference a null field.
        daggerHolder = createDaggerHolder();
        daggerHolder.inject();
        compoApp = createCompoApp();
        // The manager is attached and started before initCompoApp hands it the shared component,
        // and before initApi reads its domain configs.
        compoApp.attach(this);
        compoApp.onCreate();
        initCompoApp(compoApp);
        initApi();
        initCommon();
        initPush();
    }

    private void initPush() {
        PushManager.getInstance().initialize(getApplicationContext(), null);
        // 清除之前注册的所有handler
        NotificationProcessor.getInstance().clear();
        // 注册Handler
        NotificationProcessor.getInstance().registerHandler(new AppNotificationHandler(this));
        // Registered after the clear above, so a repeated initPush ends with just these two
        // handlers and no duplicates.
        NotificationProcessor.getInstance().registerHandler(new PushNotificationHandler(this));
    }

    private void initCommon() {
        ToastUtils.init(this);
    }

    private void initApi() {
        // Module configs come first and the registry entry for the current environment is appended
        // last; if the module list is null, only the registry entry is merged.
        List<ApiDomainConfig> configs = new ArrayList<>();
        if (compoApp.getApiDomainConfigs() != null) {
            configs.addAll(compoApp.getApiDomainConfigs());
        }
        configs.add(ApiDomainRegistry.getDomainConfig(DefEnv.getEnvironmentName()));
        // The body builds a fresh map on each invocation, so values such as the network type
        // reflect the moment headers are requested, not startup.
        com.garvavan.net.HeadersFactory headersFactory = () -> {
            Map<String, String> headers = new HashMap<>();
            headers.put("serverId", String.valueOf(AppConfig.serverId));
            headers.put("reffer", AppConfig.getReffer());
            headers.put("activityId", AppConfig.getActivityId());
            headers.put("appVersion", AppVersionUtils.getAppVersion(InvestEduApplication.this));
            headers.put("appId", "com.garvavan.edu");
            headers.put("osName", "android");
            headers.put("net", NetworkUtils.networkTypeName(NetworkUtils.getNetworkType(this)));
            return headers;
        };
        ApiService.init(
                ApiDomainConfig.merge(DefEnv.getEnvironmentName(), configs),
                headersFactory);
        H5UrlHelper.setDebug(false);
    }

    protected CompoManager createCompoApp() {
        // Relies on daggerHolder already being set in onCreate; the delegate's injectors become
        // the manager's compos.
        CompoManager compoApp = new CompoManager();
        compoApp.addCompos(daggerHolder.getInjectors());
        return compoApp;
    }

    protected void initCompoApp(CompoManager compoApp) {
        compoApp.initModules(getAppComponent(), this);
    }

    public CompoComponent getAppComponent() {
        // Memoised: whichever caller comes first, initCompoApp or the delegate's
        // applicationInjector, builds the component, and every later call returns that same
        // object.
        if (appComponent == null) {
            appComponent = DaggerCompoComponent.builder()
                    .compoModule(new CompoModule(this))
                    .build();
        }
        return appComponent;
    }

    protected InjectorDelegate createDaggerHolder() {
        return new InjectorDelegate() {
            @Override
            protected dagger.android.AndroidInjector<? extends InjectorDelegate> applicationInjector() {
                // Reuses the memoised CompoComponent, so the app component is built from the same
                // instance the modules receive in initCompoApp.
                CompoComponent compoComponent = InvestEduApplication.this.getAppComponent();
                return AppComponentImpl.builder()
                        .application(InvestEduApplication.this)
                        .compoComponent(compoComponent)
                        .build();
            }
        };
    }

    public AppComponent getEduComponent() {
        // Casts whatever component the delegate holds; a component of another type throws
        // ClassCastException.
        return (AppComponent) daggerHolder.getComponent();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Each framework callback here and below runs the superclass handling first, then passes
        // the event on to the manager.
        compoApp.onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        compoApp.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        compoApp.onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        compoApp.onConfigurationChanged(newConfig);
    }

    @Override
    public dagger.android.AndroidInjector<Activity> activityInjector() {
        return daggerHolder.getActivityInjector();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> fragmentInjector() {
        return daggerHolder.getFragmentInjector();
    }

    @Override
    public dagger.android.AndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
        return daggerHolder.getSupportFragmentInjector();
    }

    @Override
    public dagger.android.AndroidInjector<Activity> moduleActivityInjector(String targetPage) {
        // The page string selects which module's injector delegate answers; the support-fragment
        // variant below looks it up the same way.
        return compoApp.getModuleInjectorDelegate(targetPage).getActivityInjector();
    }

    @Override
    public dagger.android.AndroidInjector<android.support.v4.app.Fragment> moduleSupportFragmentInjector(String targetPage) {
        return compoApp.getModuleInjectorDelegate(targetPage).getSupportFragmentInjector();
    }

}
