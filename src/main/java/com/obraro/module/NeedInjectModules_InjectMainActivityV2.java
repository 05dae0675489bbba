/*
 * Enables dagger.android injection of MainActivityV2. The @Binds method places this subcomponent's
 * factory in the injector-factory map under MainActivityV2's class key. That is a separate key
 * from MainActivity's, so each of the two activities gets its own injector.
 */
package com.obraro.module;

import com.obraro.ui.MainV2.MainActivityV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which binds main activity V2 class.
 */
@Module(subcomponents = NeedInjectModules_InjectMainActivityV2.MainActivityV2Subcomponent.class)
public abstract class NeedInjectModules_InjectMainActivityV2 {
    /**
     * Private; Dagger needs only the annotations, never an instance.
     */
    private NeedInjectModules_InjectMainActivityV2() {
    }

    /**
     * Binds main activity V2.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivityV2.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MainActivityV2Subcomponent.Factory builder);

    /**
     * Interface to specify subcomponent for MainActivityV2 android injector.
     */
    @Subcomponent
    public interface MainActivityV2Subcomponent
            extends AndroidInjector<MainActivityV2> {

        /**
         * Dagger implements create, which accepts the activity and hands back its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivityV2> { }
    }
}
