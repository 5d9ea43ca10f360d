/*
 * Component entry for the live module, identified as compo_live. It supplies empty lifecycle
 * callbacks, an injector that builds LiveComponentImpl from the host application and lifecycle,
 * and the live API domain config for the current environment, the same config LiveApplication
 * appends itself.
 */
package com.garvavan.edu.live.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.garvavan.compo.lib.CompoCallbacks;
import com.garvavan.compo.lib.CompoEntry;
import com.garvavan.compo.lib.inject.InjectorDelegate;
import com.garvavan.compo.lib.lifecycle.CompoLifecycle;
import com.garvavan.edu.basecompo.CompoComponent;
import com.garvavan.edu.common.log.LogUtils;
import com.garvavan.edu.live.api.ApiDomainProvider;
import com.garvavan.edu.live.component.LiveComponentImpl;
import com.garvavan.net.ApiDomainConfig;
import com.garvavan.net.DefEnv;

import dagger.android.AndroidInjector;

public class LiveComponent implements CompoEntry {
    /**
     * Logs under the tag test each time an instance is made.
     */
    public LiveComponent() {
        LogUtils.info("test", "Live init");
    }

    @Override
    public String getCompoId() {
        return "compo_live";
    }

    @Override
    public CompoCallbacks createCallbacks() {
        // Every callback is empty, so this component reacts to no application lifecycle events.
        return new CompoCallbacks() {
            @Override
            public void onAttach(Context base) {

            }

            @Override
            public void onCreate() {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onLowMemory() {

            }

            @Override
            public void onTrimMemory(int level) {

            }

            @Override
            public void onConfigurationChanged(Configuration configuration) {

            }
        };
    }

    /**
     * The lifecycle is cast to CompoComponent only when applicationInjector runs, so whatever the
     * host passes must implement that interface or a ClassCastException follows.
     */
    @Override
    public InjectorDelegate createInjector(final CompoLifecycle lifecycle, final Application application) {
        return new InjectorDelegate() {
            @Override
            protected AndroidInjector<? extends InjectorDelegate> applicationInjector() {
                return LiveComponentImpl.builder()
                        .application(application)
                        .compoComponent((CompoComponent) lifecycle)
                        .build();
            }
        };
    }

    /**
     * Does nothing with the given context.
     */
    @Override
    public void init(Context base) {

    }

    @Override
    public ApiDomainConfig getApiDomainConfig() {
        return ApiDomainProvider.getConfig(DefEnv.getEnvironmentName());
    }
}
