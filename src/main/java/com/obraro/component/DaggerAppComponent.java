/*
 * Wires the app's Dagger-Android injection. A Builder takes the Application, and building the
 * component creates one provider per screen; each provider hands out a fresh subcomponent factory
 * bound to this component. Injecting KZApplication gives it a DispatchingAndroidInjector whose
 * class-keyed map holds those eleven providers, covering nine activities and two fragments. When a
 * screen is injected through that map, the matching factory creates a subcomponent, which sets a
 * newly constructed presenter and a freshly built dispatching injector on the screen. Presenters,
 * maps and injectors are rebuilt on each request; only the provider fields are created once and
 * then shared.
 */
package com.obraro.component;

import android.app.Application;

import com.obraro.KZApplication;
import com.obraro.baseclass.DaggerAbsActivity_MembersInjector;
import com.obraro.baseclass.DaggerAbsFragment_MembersInjector;
import com.obraro.module.NeedInjectModules_InjectAgentPlayerHistoryFragment;
import com.obraro.module.NeedInjectModules_InjectAgentTeamHistoryFragment;
import com.obraro.module.NeedInjectModules_InjectCommissionActivity;
import com.obraro.module.NeedInjectModules_InjectCommissionDetailActivity;
import com.obraro.module.NeedInjectModules_InjectGameListActivity;
import com.obraro.module.NeedInjectModules_InjectMainActivity;
import com.obraro.module.NeedInjectModules_InjectMainActivityV2;
import com.obraro.module.NeedInjectModules_InjectPublicAgentActivity;
import com.obraro.module.NeedInjectModules_InjectSalesHistoryActivity;
import com.obraro.module.NeedInjectModules_InjectSplashLoadingActivity;
import com.obraro.module.NeedInjectModules_InjectWithdrawalActivity;
import com.obraro.ui.GameList.GameListActivity;
import com.obraro.ui.GameList.GameListPresenter;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.Main.MainPresenter;
import com.obraro.ui.MainV2.MainActivityV2;
import com.obraro.ui.MainV2.MainPresenterV2;
import com.obraro.ui.SplashLoading.SplashLoadingActivity;
import com.obraro.ui.SplashLoading.SplashLoadingPresenter;
import com.obraro.ui.publicagent.AgentPresenterImpl;
import com.obraro.ui.publicagent.AgentWithdrawalActivity;
import com.obraro.ui.publicagent.CommissionActivity;
import com.obraro.ui.publicagent.CommissionDetailActivity;
import com.obraro.ui.publicagent.PublicAgentActivity;
import com.obraro.ui.publicagent.SalesHistoryActivity;
import com.obraro.ui.publicagent.fragment.AgentHistoryPresenterImpl;
import com.obraro.ui.publicagent.fragment.AgentPlayerHistoryFragment;
import com.obraro.ui.publicagent.fragment.AgentTeamHistoryFragment;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes suppressions cover the raw (Provider) casts in the map builder. Each
 * cast turns a specifically typed factory provider into the Provider<AndroidInjector.Factory<?>>
 * that the map's value type demands.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
    // Self-reference captured by the anonymous providers in initialize. Inside those anonymous
    // classes "this" would mean the Provider itself, so they read this field to bind each factory
    // to the component.
    private final DaggerAppComponent appComponent = this;

    // Provider fields, one per injectable screen, each assigned exactly once in initialize. They
    // are read every time the injector map is assembled, so they must be set before any inject
    // call, which the constructor guarantees.
    private Provider<NeedInjectModules_InjectSplashLoadingActivity.SplashLoadingActivitySubcomponent.Factory> splashLoadingActivitySubcomponentFactoryProvider;

    private Provider<NeedInjectModules_InjectMainActivityV2.MainActivityV2Subcomponent.Factory> mainActivityV2SubcomponentFactoryProvider;

    private Provider<NeedInjectModules_InjectMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<NeedInjectModules_InjectGameListActivity.GameListActivitySubcomponent.Factory> gameListActivitySubcomponentFactoryProvider;

    private Provider<NeedInjectModules_InjectPublicAgentActivity.PublicAgentActivitySubcomponent.Factory> publicAgentActivitySubcomponentFactoryProvider;

    private Provider<NeedInjectModules_InjectWithdrawalActivity.AgentWithdrawalActivitySubcomponent.Factory> agentWithdrawalActivitySubcomponentFactoryProvider;

    private Provider<NeedInjectModules_InjectCommissionActivity.CommissionActivitySubcomponent.Factory> commissionActivitySubcomponentFactoryProvider;

    private Provider<NeedInjectModules_InjectCommissionDetailActivity.CommissionDetailActivitySubcomponent.Factory> commissionDetailActivitySubcomponentFactoryProvider;

    private Provider<NeedInjectModules_InjectSalesHistoryActivity.SalesHistoryActivitySubcomponent.Factory> salesHistoryActivitySubcomponentFactoryProvider;

    private Provider<NeedInjectModules_InjectAgentPlayerHistoryFragment.AgentPlayerHistoryFragmentSubcomponent.Factory> agentPlayerHistoryFragmentSubcomponentFactoryProvider;

    private Provider<NeedInjectModules_InjectAgentTeamHistoryFragment.AgentTeamHistoryFragmentSubcomponent.Factory> agentTeamHistoryFragmentSubcomponentFactoryProvider;

    // Private, so instances come only through builder() and Builder.build(). The constructor runs
    // initialize, which sets every provider field before any caller can reach inject.
    private DaggerAppComponent(Application application) {
        initialize(application);
    }

    // Returns a new, empty Builder on each call; application(...) must be supplied before build()
    // or the build fails.
    public static AppComponent.Builder builder() {

        return new Builder();
    }

    // Builds the class-to-provider map that the dispatching injector looks up. The size hint of 11
    // equals the number of put calls, one per activity or fragment class. A new map is assembled
    // on every call, but its values are the same provider instances set in initialize.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // Each key is a concrete screen class and each value the provider for that screen's
        // factory. For example, a lookup for MainActivity.class yields
        // mainActivitySubcomponentFactoryProvider, whose get() returns a new
        // MainActivitySubcomponentFactory.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(11).put(SplashLoadingActivity.class, (Provider) splashLoadingActivitySubcomponentFactoryProvider).put(MainActivityV2.class, (Provider) mainActivityV2SubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(GameListActivity.class, (Provider) gameListActivitySubcomponentFactoryProvider).put(PublicAgentActivity.class, (Provider) publicAgentActivitySubcomponentFactoryProvider).put(AgentWithdrawalActivity.class, (Provider) agentWithdrawalActivitySubcomponentFactoryProvider).put(CommissionActivity.class, (Provider) commissionActivitySubcomponentFactoryProvider).put(CommissionDetailActivity.class, (Provider) commissionDetailActivitySubcomponentFactoryProvider).put(SalesHistoryActivity.class, (Provider) salesHistoryActivitySubcomponentFactoryProvider).put(AgentPlayerHistoryFragment.class, (Provider) agentPlayerHistoryFragmentSubcomponentFactoryProvider).put(AgentTeamHistoryFragment.class, (Provider) agentTeamHistoryFragmentSubcomponentFactoryProvider).build();
    }

    // Wraps the class-keyed map in a new DispatchingAndroidInjector. The second argument, the
    // string-keyed map, is passed empty, so only the eleven class keys can resolve to a factory.
    // Every caller, whether the application or an injected screen, receives its own injector
    // instance built from the same providers.
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    // Assigns all eleven provider fields and is called once, from the constructor. The providers
    // are unscoped: every get() allocates a new factory holding only the component reference, so
    // separate lookups share no per-screen state.
    @SuppressWarnings("unchecked")
    private void initialize(final Application applicationParam) {
        // get() never caches anything. Two SplashLoadingActivity injections therefore go through
        // two distinct factories and two distinct subcomponents.
        this.splashLoadingActivitySubcomponentFactoryProvider = new Provider<NeedInjectModules_InjectSplashLoadingActivity.SplashLoadingActivitySubcomponent.Factory>() {
            @Override
            public NeedInjectModules_InjectSplashLoadingActivity.SplashLoadingActivitySubcomponent.Factory get() {
                return new SplashLoadingActivitySubcomponentFactory(appComponent);
            }
        };
        this.mainActivityV2SubcomponentFactoryProvider = new Provider<NeedInjectModules_InjectMainActivityV2.MainActivityV2Subcomponent.Factory>() {
            @Override
            public NeedInjectModules_InjectMainActivityV2.MainActivityV2Subcomponent.Factory get() {
                return new MainActivityV2SubcomponentFactory(appComponent);
            }
        };
        this.mainActivitySubcomponentFactoryProvider = new Provider<NeedInjectModules_InjectMainActivity.MainActivitySubcomponent.Factory>() {
            @Override
            public NeedInjectModules_InjectMainActivity.MainActivitySubcomponent.Factory get() {
                return new MainActivitySubcomponentFactory(appComponent);
            }
        };
        this.gameListActivitySubcomponentFactoryProvider = new Provider<NeedInjectModules_InjectGameListActivity.GameListActivitySubcomponent.Factory>() {
            @Override
            public NeedInjectModules_InjectGameListActivity.GameListActivitySubcomponent.Factory get() {
                return new GameListActivitySubcomponentFactory(appComponent);
            }
        };
        // PublicAgentActivity, AgentWithdrawalActivity, CommissionActivity,
        // CommissionDetailActivity and SalesHistoryActivity each have their own provider, factory
        // and subcomponent, although all five receive an AgentPresenterImpl.
        this.publicAgentActivitySubcomponentFactoryProvider = new Provider<NeedInjectModules_InjectPublicAgentActivity.PublicAgentActivitySubcomponent.Factory>() {
            @Override
            public NeedInjectModules_InjectPublicAgentActivity.PublicAgentActivitySubcomponent.Factory get() {
                return new PublicAgentActivitySubcomponentFactory(appComponent);
            }
        };
        this.agentWithdrawalActivitySubcomponentFactoryProvider = new Provider<NeedInjectModules_InjectWithdrawalActivity.AgentWithdrawalActivitySubcomponent.Factory>() {
            @Override
            public NeedInjectModules_InjectWithdrawalActivity.AgentWithdrawalActivitySubcomponent.Factory get() {
                return new AgentWithdrawalActivitySubcomponentFactory(appComponent);
            }
        };
        this.commissionActivitySubcomponentFactoryProvider = new Provider<NeedInjectModules_InjectCommissionActivity.CommissionActivitySubcomponent.Factory>() {
            @Override
            public NeedInjectModules_InjectCommissionActivity.CommissionActivitySubcomponent.Factory get() {
                return new CommissionActivitySubcomponentFactory(appComponent);
            }
        };
        this.commissionDetailActivitySubcomponentFactoryProvider = new Provider<NeedInjectModules_InjectCommissionDetailActivity.CommissionDetailActivitySubcomponent.Factory>() {
            @Override
            public NeedInjectModules_InjectCommissionDetailActivity.CommissionDetailActivitySubcomponent.Factory get() {
                return new CommissionDetailActivitySubcomponentFactory(appComponent);
            }
        };
        this.salesHistoryActivitySubcomponentFactoryProvider = new Provider<NeedInjectModules_InjectSalesHistoryActivity.SalesHistoryActivitySubcomponent.Factory>() {
            @Override
            public NeedInjectModules_InjectSalesHistoryActivity.SalesHistoryActivitySubcomponent.Factory get() {
                return new SalesHistoryActivitySubcomponentFactory(appComponent);
            }
        };
        // The two fragment providers follow the same pattern. Their subcomponents, however, fill
        // fields through the fragment base class's members injector instead of the activity one.
        this.agentPlayerHistoryFragmentSubcomponentFactoryProvider = new Provider<NeedInjectModules_InjectAgentPlayerHistoryFragment.AgentPlayerHistoryFragmentSubcomponent.Factory>() {
            @Override
            public NeedInjectModules_InjectAgentPlayerHistoryFragment.AgentPlayerHistoryFragmentSubcomponent.Factory get() {
                return new AgentPlayerHistoryFragmentSubcomponentFactory(appComponent);
            }
        };
        this.agentTeamHistoryFragmentSubcomponentFactoryProvider = new Provider<NeedInjectModules_InjectAgentTeamHistoryFragment.AgentTeamHistoryFragmentSubcomponent.Factory>() {
            @Override
            public NeedInjectModules_InjectAgentTeamHistoryFragment.AgentTeamHistoryFragmentSubcomponent.Factory get() {
                return new AgentTeamHistoryFragmentSubcomponentFactory(appComponent);
            }
        };
    }

    // Members-injects the application by setting its androidInjector field to a dispatching
    // injector that holds all eleven screen factories. The helper's return value is discarded
    // here.
    @Override
    public void inject(KZApplication app) {
        injectKZApplication(app);
    }

    // Returns the same instance it received, after setting its injector field; nothing else on the
    // application is touched.
    private KZApplication injectKZApplication(KZApplication instance) {
        // The injector is assembled here, at injection time, from the providers initialize has
        // already set, so calling inject twice gives the application a second, new injector.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        return instance;
    }

    // Collects the one required input, the Application, and creates the component. Calling build
    // twice on the same Builder yields two independent components with separate providers that
    // share one Application.
    private static final class Builder implements AppComponent.Builder {
        /**
         * Stays null until application(...) is called; build checks it before constructing the
         * component.
         */
        private Application application;

        @Override
        public Builder application(Application application) {
            // Rejects null immediately with a NullPointerException, so a null Application fails at
            // the setter rather than later at build.
            this.application = Preconditions.checkNotNull(application);
            // Returns the builder for chaining, for example
            // DaggerAppComponent.builder().application(app).build().
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws an IllegalStateException if application(...) was never called, so no
            // component can be built without an Application.
            Preconditions.checkBuilderRequirement(application, Application.class);
            // The checked Application passes to the private constructor and from there to
            // initialize.
            return new DaggerAppComponent(application);
        }
    }

    // Factory that the dispatching injector obtains for SplashLoadingActivity. It carries only the
    // component reference and creates one subcomponent per activity instance.
    private static final class SplashLoadingActivitySubcomponentFactory implements NeedInjectModules_InjectSplashLoadingActivity.SplashLoadingActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private SplashLoadingActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NeedInjectModules_InjectSplashLoadingActivity.SplashLoadingActivitySubcomponent create(SplashLoadingActivity instance) {
            // A null activity throws a NullPointerException here, before any subcomponent is
            // built.
            Preconditions.checkNotNull(instance);
            return new SplashLoadingActivitySubcomponentImpl(appComponent, instance);
        }
    }

    // Subcomponent for one SplashLoadingActivity. It keeps the component reference only to reach
    // getDispatchingAndroidInjectorOfObject during injection.
    private static final class SplashLoadingActivitySubcomponentImpl implements NeedInjectModules_InjectSplashLoadingActivity.SplashLoadingActivitySubcomponent {
        private final DaggerAppComponent appComponent;

        private final SplashLoadingActivitySubcomponentImpl splashLoadingActivitySubcomponentImpl = this;

        private SplashLoadingActivitySubcomponentImpl(DaggerAppComponent appComponent, SplashLoadingActivity instance) {
            this.appComponent = appComponent;
        }

        /**
         * Dagger-Android's dispatching injector creates the subcomponent from the activity and
         * then calls this method with that same activity.
         */
        @Override
        public void inject(SplashLoadingActivity activity) {
            injectSplashLoadingActivity(activity);
        }

        /**
         * Fills two fields through the activity base class's members injector. The first is a
         * brand-new SplashLoadingPresenter; the second is a new dispatching injector over the same
         * eleven-entry map the application uses.
         */
        private SplashLoadingActivity injectSplashLoadingActivity(SplashLoadingActivity instance) {
            // A presenter is constructed on every injection, so no SplashLoadingPresenter is
            // shared between activity instances.
            DaggerAbsActivity_MembersInjector.injectMPresenter(instance, new SplashLoadingPresenter());
            DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, appComponent.getDispatchingAndroidInjectorOfObject());
            // The returned instance is the argument itself; inject ignores it.
            return instance;
        }
    }

    // Factory for MainActivityV2 subcomponents, following the same rule: a non-null activity in, a
    // new subcomponent out.
    private static final class MainActivityV2SubcomponentFactory implements NeedInjectModules_InjectMainActivityV2.MainActivityV2Subcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private MainActivityV2SubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NeedInjectModules_InjectMainActivityV2.MainActivityV2Subcomponent create(MainActivityV2 instance) {
            Preconditions.checkNotNull(instance);
            return new MainActivityV2SubcomponentImpl(appComponent, instance);
        }
    }

    private static final class MainActivityV2SubcomponentImpl implements NeedInjectModules_InjectMainActivityV2.MainActivityV2Subcomponent {
        private final DaggerAppComponent appComponent;

        private final MainActivityV2SubcomponentImpl mainActivityV2SubcomponentImpl = this;

        private MainActivityV2SubcomponentImpl(DaggerAppComponent appComponent, MainActivityV2 instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(MainActivityV2 activity) {
            injectMainActivityV2(activity);
        }

        /**
         * MainActivityV2 receives a MainPresenterV2, unlike MainActivity, which receives
         * MainPresenter. The two activities are separate map keys with separate subcomponents.
         */
        private MainActivityV2 injectMainActivityV2(MainActivityV2 instance) {
            DaggerAbsActivity_MembersInjector.injectMPresenter(instance, new MainPresenterV2());
            // The activity's injector is a new instance, distinct from the application's, though
            // built from the same providers.
            DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, appComponent.getDispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

    // Factory for MainActivity subcomponents, created anew by each get() of
    // mainActivitySubcomponentFactoryProvider.
    private static final class MainActivitySubcomponentFactory implements NeedInjectModules_InjectMainActivity.MainActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private MainActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NeedInjectModules_InjectMainActivity.MainActivitySubcomponent create(MainActivity instance) {
            Preconditions.checkNotNull(instance);
            return new MainActivitySubcomponentImpl(appComponent, instance);
        }
    }

    private static final class MainActivitySubcomponentImpl implements NeedInjectModules_InjectMainActivity.MainActivitySubcomponent {
        private final DaggerAppComponent appComponent;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

        private MainActivitySubcomponentImpl(DaggerAppComponent appComponent, MainActivity instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * Sets a new MainPresenter, then a new dispatching injector, through the activity base
         * class's members injector.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            DaggerAbsActivity_MembersInjector.injectMPresenter(instance, new MainPresenter());
            DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, appComponent.getDispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

    // Factory for GameListActivity subcomponents; a null activity is rejected in create before any
    // subcomponent exists.
    private static final class GameListActivitySubcomponentFactory implements NeedInjectModules_InjectGameListActivity.GameListActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private GameListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NeedInjectModules_InjectGameListActivity.GameListActivitySubcomponent create(GameListActivity instance) {
            Preconditions.checkNotNull(instance);
            return new GameListActivitySubcomponentImpl(appComponent, instance);
        }
    }

    private static final class GameListActivitySubcomponentImpl implements NeedInjectModules_InjectGameListActivity.GameListActivitySubcomponent {
        private final DaggerAppComponent appComponent;

        private final GameListActivitySubcomponentImpl gameListActivitySubcomponentImpl = this;

        private GameListActivitySubcomponentImpl(DaggerAppComponent appComponent, GameListActivity instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(GameListActivity activity) {
            injectGameListActivity(activity);
        }

        /**
         * GameListActivity receives its own GameListPresenter and its own dispatching injector.
         */
        private GameListActivity injectGameListActivity(GameListActivity instance) {
            DaggerAbsActivity_MembersInjector.injectMPresenter(instance, new GameListPresenter());
            DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, appComponent.getDispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

    // Factory for PublicAgentActivity subcomponents, the first of five agent screens built the
    // same way.
    private static final class PublicAgentActivitySubcomponentFactory implements NeedInjectModules_InjectPublicAgentActivity.PublicAgentActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private PublicAgentActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NeedInjectModules_InjectPublicAgentActivity.PublicAgentActivitySubcomponent create(PublicAgentActivity instance) {
            Preconditions.checkNotNull(instance);
            return new PublicAgentActivitySubcomponentImpl(appComponent, instance);
        }
    }

    private static final class PublicAgentActivitySubcomponentImpl implements NeedInjectModules_InjectPublicAgentActivity.PublicAgentActivitySubcomponent {
        private final DaggerAppComponent appComponent;

        private final PublicAgentActivitySubcomponentImpl publicAgentActivitySubcomponentImpl = this;

        private PublicAgentActivitySubcomponentImpl(DaggerAppComponent appComponent, PublicAgentActivity instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(PublicAgentActivity activity) {
            injectPublicAgentActivity(activity);
        }

        /**
         * Constructs an AgentPresenterImpl for this activity alone. The other four agent
         * activities each construct their own, so no presenter state passes between these screens
         * through injection.
         */
        private PublicAgentActivity injectPublicAgentActivity(PublicAgentActivity instance) {
            DaggerAbsActivity_MembersInjector.injectMPresenter(instance, new AgentPresenterImpl());
            DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, appComponent.getDispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

    // Factory for AgentWithdrawalActivity subcomponents, reached through the
    // AgentWithdrawalActivity.class key in the injector map.
    private static final class AgentWithdrawalActivitySubcomponentFactory implements NeedInjectModules_InjectWithdrawalActivity.AgentWithdrawalActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private AgentWithdrawalActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NeedInjectModules_InjectWithdrawalActivity.AgentWithdrawalActivitySubcomponent create(AgentWithdrawalActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AgentWithdrawalActivitySubcomponentImpl(appComponent, instance);
        }
    }

    private static final class AgentWithdrawalActivitySubcomponentImpl implements NeedInjectModules_InjectWithdrawalActivity.AgentWithdrawalActivitySubcomponent {
        private final DaggerAppComponent appComponent;

        private final AgentWithdrawalActivitySubcomponentImpl agentWithdrawalActivitySubcomponentImpl = this;

        private AgentWithdrawalActivitySubcomponentImpl(DaggerAppComponent appComponent, AgentWithdrawalActivity instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(AgentWithdrawalActivity activity) {
            injectAgentWithdrawalActivity(activity);
        }

        /**
         * Uses the same presenter type as PublicAgentActivity, but creates a separate instance on
         * every injection.
         */
        private AgentWithdrawalActivity injectAgentWithdrawalActivity(AgentWithdrawalActivity instance) {
            DaggerAbsActivity_MembersInjector.injectMPresenter(instance, new AgentPresenterImpl());
            DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, appComponent.getDispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

    // Factory for CommissionActivity subcomponents; like the others, it holds no state beyond the
    // component.
    private static final class CommissionActivitySubcomponentFactory implements NeedInjectModules_InjectCommissionActivity.CommissionActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private CommissionActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NeedInjectModules_InjectCommissionActivity.CommissionActivitySubcomponent create(CommissionActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CommissionActivitySubcomponentImpl(appComponent, instance);
        }
    }

    private static final class CommissionActivitySubcomponentImpl implements NeedInjectModules_InjectCommissionActivity.CommissionActivitySubcomponent {
        private final DaggerAppComponent appComponent;

        private final CommissionActivitySubcomponentImpl commissionActivitySubcomponentImpl = this;

        private CommissionActivitySubcomponentImpl(DaggerAppComponent appComponent, CommissionActivity instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(CommissionActivity activity) {
            injectCommissionActivity(activity);
        }

        /**
         * CommissionActivity receives a fresh AgentPresenterImpl and a fresh dispatching injector.
         */
        private CommissionActivity injectCommissionActivity(CommissionActivity instance) {
            DaggerAbsActivity_MembersInjector.injectMPresenter(instance, new AgentPresenterImpl());
            DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, appComponent.getDispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

    // Factory for CommissionDetailActivity subcomponents, separate from CommissionActivity's even
    // though both inject the same presenter type.
    private static final class CommissionDetailActivitySubcomponentFactory implements NeedInjectModules_InjectCommissionDetailActivity.CommissionDetailActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private CommissionDetailActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NeedInjectModules_InjectCommissionDetailActivity.CommissionDetailActivitySubcomponent create(CommissionDetailActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CommissionDetailActivitySubcomponentImpl(appComponent, instance);
        }
    }

    private static final class CommissionDetailActivitySubcomponentImpl implements NeedInjectModules_InjectCommissionDetailActivity.CommissionDetailActivitySubcomponent {
        private final DaggerAppComponent appComponent;

        private final CommissionDetailActivitySubcomponentImpl commissionDetailActivitySubcomponentImpl = this;

        private CommissionDetailActivitySubcomponentImpl(DaggerAppComponent appComponent, CommissionDetailActivity instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(CommissionDetailActivity activity) {
            injectCommissionDetailActivity(activity);
        }

        /**
         * Injection mirrors CommissionActivity: a new AgentPresenterImpl, then a new dispatching
         * injector.
         */
        private CommissionDetailActivity injectCommissionDetailActivity(CommissionDetailActivity instance) {
            DaggerAbsActivity_MembersInjector.injectMPresenter(instance, new AgentPresenterImpl());
            DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, appComponent.getDispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

    // Factory for SalesHistoryActivity subcomponents, the last of the nine activity entries in the
    // map.
    private static final class SalesHistoryActivitySubcomponentFactory implements NeedInjectModules_InjectSalesHistoryActivity.SalesHistoryActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private SalesHistoryActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NeedInjectModules_InjectSalesHistoryActivity.SalesHistoryActivitySubcomponent create(SalesHistoryActivity instance) {
            Preconditions.checkNotNull(instance);
            return new SalesHistoryActivitySubcomponentImpl(appComponent, instance);
        }
    }

    private static final class SalesHistoryActivitySubcomponentImpl implements NeedInjectModules_InjectSalesHistoryActivity.SalesHistoryActivitySubcomponent {
        private final DaggerAppComponent appComponent;

        private final SalesHistoryActivitySubcomponentImpl salesHistoryActivitySubcomponentImpl = this;

        private SalesHistoryActivitySubcomponentImpl(DaggerAppComponent appComponent, SalesHistoryActivity instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(SalesHistoryActivity activity) {
            injectSalesHistoryActivity(activity);
        }

        /**
         * SalesHistoryActivity also receives its own new AgentPresenterImpl and dispatching
         * injector.
         */
        private SalesHistoryActivity injectSalesHistoryActivity(SalesHistoryActivity instance) {
            DaggerAbsActivity_MembersInjector.injectMPresenter(instance, new AgentPresenterImpl());
            DaggerAbsActivity_MembersInjector.injectAndroidInjector(instance, appComponent.getDispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

    // Factory for AgentPlayerHistoryFragment subcomponents, keyed in the same map as the
    // activities, so any holder of one of these dispatching injectors can resolve it.
    private static final class AgentPlayerHistoryFragmentSubcomponentFactory implements NeedInjectModules_InjectAgentPlayerHistoryFragment.AgentPlayerHistoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private AgentPlayerHistoryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NeedInjectModules_InjectAgentPlayerHistoryFragment.AgentPlayerHistoryFragmentSubcomponent create(AgentPlayerHistoryFragment instance) {
            Preconditions.checkNotNull(instance);
            return new AgentPlayerHistoryFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    private static final class AgentPlayerHistoryFragmentSubcomponentImpl implements NeedInjectModules_InjectAgentPlayerHistoryFragment.AgentPlayerHistoryFragmentSubcomponent {
        private final DaggerAppComponent appComponent;

        private final AgentPlayerHistoryFragmentSubcomponentImpl agentPlayerHistoryFragmentSubcomponentImpl = this;

        private AgentPlayerHistoryFragmentSubcomponentImpl(DaggerAppComponent appComponent, AgentPlayerHistoryFragment instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(AgentPlayerHistoryFragment fragment) {
            injectAgentPlayerHistoryFragment(fragment);
        }

        /**
         * Fragments are filled through the fragment base class's members injector. The presenter
         * is a new AgentHistoryPresenterImpl, a different type from the agent activities'
         * AgentPresenterImpl.
         */
        private AgentPlayerHistoryFragment injectAgentPlayerHistoryFragment(AgentPlayerHistoryFragment instance) {
            DaggerAbsFragment_MembersInjector.injectMPresenter(instance, new AgentHistoryPresenterImpl());
            // The fragment, too, gets its own dispatching injector built from the component's
            // providers.
            DaggerAbsFragment_MembersInjector.injectAndroidInjector(instance, appComponent.getDispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

    // Factory for AgentTeamHistoryFragment subcomponents; it is separate from the player-history
    // factory, though both inject the same presenter type.
    private static final class AgentTeamHistoryFragmentSubcomponentFactory implements NeedInjectModules_InjectAgentTeamHistoryFragment.AgentTeamHistoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private AgentTeamHistoryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NeedInjectModules_InjectAgentTeamHistoryFragment.AgentTeamHistoryFragmentSubcomponent create(AgentTeamHistoryFragment instance) {
            Preconditions.checkNotNull(instance);
            return new AgentTeamHistoryFragmentSubcomponentImpl(appComponent, instance);
        }
    }

    private static final class AgentTeamHistoryFragmentSubcomponentImpl implements NeedInjectModules_InjectAgentTeamHistoryFragment.AgentTeamHistoryFragmentSubcomponent {
        private final DaggerAppComponent appComponent;

        private final AgentTeamHistoryFragmentSubcomponentImpl agentTeamHistoryFragmentSubcomponentImpl = this;

        private AgentTeamHistoryFragmentSubcomponentImpl(DaggerAppComponent appComponent, AgentTeamHistoryFragment instance) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(AgentTeamHistoryFragment fragment) {
            injectAgentTeamHistoryFragment(fragment);
        }

        /**
         * Creates an AgentHistoryPresenterImpl distinct from the one given to
         * AgentPlayerHistoryFragment, so the two history fragments never share a presenter
         * instance through injection.
         */
        private AgentTeamHistoryFragment injectAgentTeamHistoryFragment(AgentTeamHistoryFragment instance) {
            DaggerAbsFragment_MembersInjector.injectMPresenter(instance, new AgentHistoryPresenterImpl());
            DaggerAbsFragment_MembersInjector.injectAndroidInjector(instance, appComponent.getDispatchingAndroidInjectorOfObject());
            return instance;
        }
    }
}
