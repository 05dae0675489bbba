/*
 * Builds AgentHistoryPresenterImpl for injection: get and newInstance each return a new presenter,
 * while create returns one shared factory held in a nested class the JVM initializes on first use.
 */
package com.obraro.ui.publicagent.fragment;

import dagger.internal.Factory;

public final class AgentHistoryPresenterImpl_Factory implements Factory<AgentHistoryPresenterImpl> {
  @Override
  public AgentHistoryPresenterImpl get() {
    return newInstance();
  }

  public static AgentHistoryPresenterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AgentHistoryPresenterImpl newInstance() {
    return new AgentHistoryPresenterImpl();
  }

  private static final class InstanceHolder {
    private static final AgentHistoryPresenterImpl_Factory INSTANCE = new AgentHistoryPresenterImpl_Factory();
  }
}
