/*
 * Adds GameListActivity to the class-keyed injector-factory map that dagger.android consults. The
 * bodyless @Binds method stores this subcomponent's factory under that class. The factory creates
 * a subcomponent that injects the activity's @Inject members with bindings from the enclosing
 * component.
 */
package com.obraro.module;

import com.obraro.ui.GameList.GameListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which binds gameList activity class.
 */
@Module(subcomponents = NeedInjectModules_InjectGameListActivity.GameListActivitySubcomponent.class)
public abstract class NeedInjectModules_InjectGameListActivity {
    /**
     * Private; no instance is needed because Dagger works from the annotations only.
     */
    private NeedInjectModules_InjectGameListActivity() {
    }

    /**
     * Binds gameList activity.
     */
    @Binds
    @IntoMap
    @ClassKey(GameListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GameListActivitySubcomponent.Factory builder);

    /**
     * Interface to specify subcomponent for GameListActivity android injector.
     */
    @Subcomponent
    public interface GameListActivitySubcomponent
            extends AndroidInjector<GameListActivity> {

        /**
         * Dagger implements create, which takes the activity and returns an injector tied to it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GameListActivity> { }
    }
}
