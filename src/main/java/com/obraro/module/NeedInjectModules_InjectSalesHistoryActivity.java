/*
 * Registers SalesHistoryActivity in dagger.android's class-keyed map of injector factories. The
 * @Binds method, which has no body, sets this subcomponent's factory as the entry for that class.
 * The subcomponent it creates injects the activity's @Inject members from bindings visible in its
 * parent component.
 */
package com.obraro.module;

import com.obraro.ui.publicagent.SalesHistoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which binds SalesHistoryActivity class.
 */
@Module(subcomponents = NeedInjectModules_InjectSalesHistoryActivity.SalesHistoryActivitySubcomponent.class)
public abstract class NeedInjectModules_InjectSalesHistoryActivity {
    /**
     * Private; the class exists for Dagger to read and is never instantiated.
     */
    private NeedInjectModules_InjectSalesHistoryActivity() {
    }

    /**
     * Binds SalesHistoryActivity class.
     */
    @Binds
    @IntoMap
    @ClassKey(SalesHistoryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SalesHistoryActivitySubcomponent.Factory builder);

    /**
     * Interface to specify subcomponent for SalesHistoryActivity android injector.
     */
    @Subcomponent
    public interface SalesHistoryActivitySubcomponent
            extends AndroidInjector<SalesHistoryActivity> {

        /**
         * Implemented by Dagger; create takes the activity and gives back an injector tied to it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SalesHistoryActivity> { }
    }
}
