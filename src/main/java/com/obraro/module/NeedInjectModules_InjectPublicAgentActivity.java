/*
 * Lets dagger.android inject PublicAgentActivity. The abstract @Binds method maps that activity's
 * class to this subcomponent's factory inside the shared injector-factory map. When injection is
 * requested for the activity, the factory builds a subcomponent that fills its @Inject members
 * from the parent component's bindings.
 */
package com.obraro.module;

import com.obraro.ui.publicagent.PublicAgentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which binds public Agent Activity class.
 */
@Module(subcomponents = NeedInjectModules_InjectPublicAgentActivity.PublicAgentActivitySubcomponent.class)
public abstract class NeedInjectModules_InjectPublicAgentActivity {
    /**
     * Private so nothing constructs this holder; Dagger reads its declarations only.
     */
    private NeedInjectModules_InjectPublicAgentActivity() {
    }

    /**
     * Binds public Agent Activity class.
     */
    @Binds
    @IntoMap
    @ClassKey(PublicAgentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PublicAgentActivitySubcomponent.Factory builder);

    /**
     * Interface to specify subcomponent for PublicAgentActivity android injector.
     */
    @Subcomponent
    public interface PublicAgentActivitySubcomponent
            extends AndroidInjector<PublicAgentActivity> {

        /**
         * Dagger implements create, which receives the activity and returns an injector bound to
         * it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PublicAgentActivity> { }
    }
}
