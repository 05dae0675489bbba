/*
 * Enables dagger.android injection of MainActivity. The @Binds method puts this subcomponent's
 * factory into the injector-factory map under MainActivity's class key. Looked up by that class,
 * the factory creates a subcomponent that fills the activity's @Inject members from the parent
 * component.
 */
package com.obraro.module;

import com.obraro.ui.Main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which binds main activity class.
 */
@Module(subcomponents = NeedInjectModules_InjectMainActivity.MainActivitySubcomponent.class)
public abstract class NeedInjectModules_InjectMainActivity {
    /**
     * Private, since Dagger reads this class and never instantiates it.
     */
    private NeedInjectModules_InjectMainActivity() {
    }

    /**
     * Binds main activity.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MainActivitySubcomponent.Factory builder);

    /**
     * Interface to specify subcomponent for MainActivity android injector.
     */
    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        /**
         * Dagger implements create; it takes the activity and returns an injector bound to it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> { }
    }
}
