/*
 * Makes AgentPlayerHistoryFragment injectable through dagger.android. The @Binds method has no
 * body: its parameter type tells Dagger to store this subcomponent's factory in the
 * injector-factory map under the fragment's class key. The subcomponent that the factory creates
 * fills the fragment's @Inject members from bindings of the parent component.
 */
package com.obraro.module;

import com.obraro.ui.publicagent.fragment.AgentPlayerHistoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which binds AgentPlayerHistoryFragment class.
 */
@Module(subcomponents = NeedInjectModules_InjectAgentPlayerHistoryFragment.AgentPlayerHistoryFragmentSubcomponent.class)
public abstract class NeedInjectModules_InjectAgentPlayerHistoryFragment {
    /**
     * Private, so nothing creates an instance; Dagger reads only the annotated declarations.
     */
    private NeedInjectModules_InjectAgentPlayerHistoryFragment() {
    }

    /**
     * Binds AgentPlayerHistoryFragment class.
     */
    @Binds
    @IntoMap
    @ClassKey(AgentPlayerHistoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AgentPlayerHistoryFragmentSubcomponent.Factory builder);

    /**
     * Interface to specify subcomponent for AgentPlayerHistoryFragment android injector.
     */
    @Subcomponent
    public interface AgentPlayerHistoryFragmentSubcomponent
            extends AndroidInjector<AgentPlayerHistoryFragment> {

        /**
         * Dagger implements create, which takes the fragment and returns an injector tied to it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AgentPlayerHistoryFragment> { }
    }
}
