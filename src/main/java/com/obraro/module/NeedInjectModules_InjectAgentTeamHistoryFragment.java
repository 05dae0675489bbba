/*
 * Lets dagger.android inject AgentTeamHistoryFragment. The parameterless binding method maps the
 * fragment's class to this subcomponent's factory in the shared injector-factory map. A lookup by
 * that class gets the factory, which builds a subcomponent that sets the fragment's @Inject
 * members using bindings visible from the parent component.
 */
package com.obraro.module;

import com.obraro.ui.publicagent.fragment.AgentTeamHistoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which binds AgentTeamHistoryFragment class.
 */
@Module(subcomponents = NeedInjectModules_InjectAgentTeamHistoryFragment.AgentTeamHistoryFragmentSubcomponent.class)
public abstract class NeedInjectModules_InjectAgentTeamHistoryFragment {
    /**
     * Kept private because Dagger never needs an instance of this holder, only its annotations.
     */
    private NeedInjectModules_InjectAgentTeamHistoryFragment() {
    }

    /**
     * Binds AgentTeamHistoryFragment class.
     */
    @Binds
    @IntoMap
    @ClassKey(AgentTeamHistoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AgentTeamHistoryFragmentSubcomponent.Factory builder);

    /**
     * Interface to specify subcomponent for AgentTeamHistoryFragment android injector.
     */
    @Subcomponent
    public interface AgentTeamHistoryFragmentSubcomponent
            extends AndroidInjector<AgentTeamHistoryFragment> {

        /**
         * Dagger supplies the implementation; create receives the fragment instance and hands back
         * its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AgentTeamHistoryFragment> { }
    }
}
