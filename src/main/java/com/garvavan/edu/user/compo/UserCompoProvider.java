/*
 * Registers the user component under the id "compo_user" and supplies its dependency injector and
 * API domain settings; its lifecycle callbacks and init do nothing. createInjector returns a
 * delegate that, when asked, builds a UserComponentImpl from the application and the component
 * lifecycle. getApiDomainConfig sets up the URL environment before looking up the config for the
 * current environment name.
 */
package com.garvavan.edu.user.compo;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.garvavan.compo.lib.CompoCallbacks;
import com.garvavan.compo.lib.CompoEntry;
import com.garvavan.compo.lib.inject.InjectorDelegate;
import com.garvavan.compo.lib.lifecycle.CompoLifecycle;
import com.garvavan.edu.basecompo.CompoComponent;
import com.garvavan.edu.common.log.LogUtils;
import com.garvavan.edu.user.data.ApiConfigProvider;
import com.garvavan.edu.user.injection.UserComponentImpl;
import com.garvavan.edu.user.util.UserUrlUtils;
import com.garvavan.net.ApiDomainConfig;
import com.garvavan.net.DefEnv;

import dagger.android.AndroidInjector;

public class UserCompoProvider implements CompoEntry {

    public UserCompoProvider() {
        LogUtils.info("test", "userCompoAppProvider init");
    }

    @Override
    public String getCompoId() {
        return "compo_user";
    }

    @Override
    public CompoCallbacks createCallbacks() {
        return new CompoCallbacks() {
            @Override
            public void onCreate() {

            }

            @Override
            public void onAttach(Context ctx) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {

            }

            @Override
            public void onTrimMemory(int level) {

            }

            @Override
            public void onDestroy() {

            }
        };
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public InjectorDelegate createInjector(final CompoLifecycle lifecycle, final Application application) {
        return new InjectorDelegate() {
            @Override
            protected AndroidInjector<? extends InjectorDelegate> applicationInjector() {
                // The lifecycle is cast to CompoComponent, so a lifecycle of another type throws
                // ClassCastException; a new component is built on each applicationInjector call.
                return UserComponentImpl.builder().setApplication(application).setBaseCompo((CompoComponent) lifecycle).build();
            }
        };
    }

    @Override
    public ApiDomainConfig getApiDomainConfig() {
        // initEnv runs on every call, ahead of the lookup keyed by DefEnv's environment name.
        UserUrlUtils.initEnv(true);
        ApiDomainConfig dconfig = ApiConfigProvider.getApiConfig(DefEnv.getEnvironmentName());
        return dconfig;
    }
}
