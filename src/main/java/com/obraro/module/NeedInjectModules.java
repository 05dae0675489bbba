/*
 * Declares the activities and fragments that dagger.android can inject. Each abstract method names
 * a target by its return type, and Dagger turns it into a subcomponent plus a module that puts the
 * target's injector factory into a map keyed by class. App code never calls these methods.
 */
package com.obraro.module;

import com.obraro.ui.GameList.GameListActivity;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.MainV2.MainActivityV2;
import com.obraro.ui.SplashLoading.SplashLoadingActivity;
import com.obraro.ui.publicagent.AgentWithdrawalActivity;
import com.obraro.ui.publicagent.CommissionActivity;
import com.obraro.ui.publicagent.CommissionDetailActivity;
import com.obraro.ui.publicagent.PublicAgentActivity;
import com.obraro.ui.publicagent.SalesHistoryActivity;
import com.obraro.ui.publicagent.fragment.AgentPlayerHistoryFragment;
import com.obraro.ui.publicagent.fragment.AgentTeamHistoryFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * These bindings exist only in a component that includes this module.
 */
@Module
public abstract class NeedInjectModules {

    /**
     * A second method returning a type already listed would put two factories under one class key,
     * and Dagger rejects that.
     */
    @ContributesAndroidInjector
    abstract MainActivityV2 injectMainActivityV2();

    @ContributesAndroidInjector
    abstract MainActivity injectMainActivity();

    @ContributesAndroidInjector
    abstract SplashLoadingActivity injectSplashLoadingActivity();

    @ContributesAndroidInjector
    abstract GameListActivity injectGameListActivity();

    /**
     * The empty parentheses list no modules, so this subcomponent sees only its parent's bindings,
     * the same as in the methods above.
     */
    @ContributesAndroidInjector()
    abstract AgentWithdrawalActivity injectWithdrawalActivity();

    @ContributesAndroidInjector()
    abstract CommissionActivity injectCommissionActivity();

    @ContributesAndroidInjector()
    abstract CommissionDetailActivity injectCommissionDetailActivity();

    @ContributesAndroidInjector()
    abstract SalesHistoryActivity injectSalesHistoryActivity();

    @ContributesAndroidInjector()
    abstract PublicAgentActivity injectPublicAgentActivity();

    @ContributesAndroidInjector()
    abstract AgentPlayerHistoryFragment injectAgentPlayerHistoryFragment();

    @ContributesAndroidInjector()
    abstract AgentTeamHistoryFragment injectAgentTeamHistoryFragment();
}
