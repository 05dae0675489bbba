/*
 * Registers CommissionActivity for dagger.android injection. Through @Binds, the activity's class
 * becomes the map key for this subcomponent's factory. When the activity asks to be injected, that
 * factory is fetched by class and creates a subcomponent that fills its @Inject fields from the
 * parent's bindings.
 */
package com.obraro.module;

import com.obraro.ui.publicagent.CommissionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which binds CommissionActivity class.
 */
@Module(subcomponents = NeedInjectModules_InjectCommissionActivity.CommissionActivitySubcomponent.class)
public abstract class NeedInjectModules_InjectCommissionActivity {
    /**
     * Private; Dagger uses the declarations alone and never instantiates this class.
     */
    private NeedInjectModules_InjectCommissionActivity() {
    }

    /**
     * Binds CommissionActivity class.
     */
    @Binds
    @IntoMap
    @ClassKey(CommissionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CommissionActivitySubcomponent.Factory builder);

    /**
     * Interface to specify subcomponent for CommissionActivity android injector.
     */
    @Subcomponent
    public interface CommissionActivitySubcomponent
            extends AndroidInjector<CommissionActivity> {

        /**
         * Implemented by Dagger; create takes the activity and returns an injector bound to it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CommissionActivity> { }
    }
}
