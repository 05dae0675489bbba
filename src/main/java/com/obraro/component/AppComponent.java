/*
 * Dagger component that injects KZApplication through AndroidInjector, using
 * AndroidSupportInjectionModule and NeedInjectModules. Its builder must be given the Application
 * instance through application() before build(), so that the instance can be injected.
 */
package com.obraro.component;

import android.app.Application;

import com.obraro.KZApplication;
import com.obraro.module.NeedInjectModules;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

@Component(modules = {
        AndroidSupportInjectionModule.class,
        NeedInjectModules.class})
public interface AppComponent extends AndroidInjector<KZApplication> {
    @Component.Builder
    interface Builder {
        AppComponent build();

        @BindsInstance
        Builder application(Application application);
    }
}
