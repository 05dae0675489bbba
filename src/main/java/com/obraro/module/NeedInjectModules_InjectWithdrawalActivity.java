/*
 * Lets dagger.android inject AgentWithdrawalActivity. The map key is AgentWithdrawalActivity's
 * class, even though this holder and its method omit the word Agent. The @Binds method stores this
 * subcomponent's factory under that key. The factory's subcomponent fills the activity's @Inject
 * members from parent bindings.
 */
package com.obraro.module;

import com.obraro.ui.publicagent.AgentWithdrawalActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which binds AgentWithdrawalActivity class.
 */
@Module(subcomponents = NeedInjectModules_InjectWithdrawalActivity.AgentWithdrawalActivitySubcomponent.class)
public abstract class NeedInjectModules_InjectWithdrawalActivity {
    /**
     * Private; Dagger reads the annotations and never creates an instance.
     */
    private NeedInjectModules_InjectWithdrawalActivity() {
    }

    /**
     * Binds AgentWithdrawalActivity class.
     */
    @Binds
    @IntoMap
    @ClassKey(AgentWithdrawalActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AgentWithdrawalActivitySubcomponent.Factory builder);

    /**
     * Interface to specify subcomponent for AgentWithdrawalActivity android injector.
     */
    @Subcomponent
    public interface AgentWithdrawalActivitySubcomponent
            extends AndroidInjector<AgentWithdrawalActivity> {

        /**
         * Dagger implements create, which takes the activity and returns an injector bound to it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AgentWithdrawalActivity> { }
    }
}
