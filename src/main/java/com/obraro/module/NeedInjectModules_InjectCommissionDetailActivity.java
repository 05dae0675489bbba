/*
 * Wires CommissionDetailActivity into dagger.android's class-keyed map of injector factories. The
 * abstract @Binds method only declares that this subcomponent's factory answers for that class.
 * The factory then builds a subcomponent whose inject call fills the activity's @Inject members,
 * drawing on whatever its parent component provides.
 */
package com.obraro.module;

import com.obraro.ui.publicagent.CommissionDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which binds CommissionDetailActivity class.
 */
@Module(subcomponents = NeedInjectModules_InjectCommissionDetailActivity.CommissionDetailActivitySubcomponent.class)
public abstract class NeedInjectModules_InjectCommissionDetailActivity {
    /**
     * Private so the class is never instantiated; only its annotations are read by Dagger.
     */
    private NeedInjectModules_InjectCommissionDetailActivity() {
    }

    /**
     * Binds CommissionDetailActivity class.
     */
    @Binds
    @IntoMap
    @ClassKey(CommissionDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CommissionDetailActivitySubcomponent.Factory builder);

    /**
     * Interface to specify subcomponent for CommissionDetailActivity android injector.
     */
    @Subcomponent
    public interface CommissionDetailActivitySubcomponent
            extends AndroidInjector<CommissionDetailActivity> {

        /**
         * Dagger generates the body of create, which accepts the activity and yields its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CommissionDetailActivity> { }
    }
}
