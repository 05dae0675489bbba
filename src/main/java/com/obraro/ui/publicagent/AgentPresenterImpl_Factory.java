/*
 * Dagger factory for AgentPresenterImpl: create() returns one shared factory instance held in
 * InstanceHolder, while get() and newInstance() build a new presenter on every call.
 */
package com.obraro.ui.publicagent;

import dagger.internal.Factory;

public final class AgentPresenterImpl_Factory implements Factory<AgentPresenterImpl> {
    @Override
    public AgentPresenterImpl get() {
        return newInstance();
    }

    public static AgentPresenterImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AgentPresenterImpl newInstance() {
        return new AgentPresenterImpl();
    }

    private static final class InstanceHolder {
        private static final AgentPresenterImpl_Factory INSTANCE = new AgentPresenterImpl_Factory();
    }
}
