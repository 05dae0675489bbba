/*
 * Makes SplashLoadingActivity injectable through dagger.android. @Binds files this subcomponent's
 * factory into the injector-factory map under the activity's class. A lookup by that class returns
 * the factory, which creates a subcomponent that fills the activity's @Inject members using the
 * parent component's bindings.
 */
package com.obraro.module;

import com.obraro.ui.SplashLoading.SplashLoadingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which bind splash loading activity class.
 */
@Module(subcomponents = NeedInjectModules_InjectSplashLoadingActivity.SplashLoadingActivitySubcomponent.class)
public abstract class NeedInjectModules_InjectSplashLoadingActivity {
    /**
     * Private because Dagger relies on the annotations alone and needs no instance.
     */
    private NeedInjectModules_InjectSplashLoadingActivity() {
    }

    /**
     * Binds splash loading activity.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashLoadingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SplashLoadingActivitySubcomponent.Factory builder);

    /**
     * Interface to specify subcomponent for SplashLoadingActivity android injector.
     */
    @Subcomponent
    public interface SplashLoadingActivitySubcomponent
            extends AndroidInjector<SplashLoadingActivity> {

        /**
         * Dagger implements create, which takes the activity instance and returns its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashLoadingActivity> { }
    }
}
