/*
 * Dagger factory for GameListPresenter: get and newInstance build a new presenter each time, and
 * create returns one shared factory.
 */
package com.obraro.ui.GameList;

import dagger.internal.Factory;

public final class GameListPresenter_Factory implements Factory<GameListPresenter> {
  @Override
  public GameListPresenter get() {
    return newInstance();
  }

  public static GameListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameListPresenter newInstance() {
    return new GameListPresenter();
  }

  /**
   * A holder class creates the single factory instance the first time create is called.
   */
  private static final class InstanceHolder {
    private static final GameListPresenter_Factory INSTANCE = new GameListPresenter_Factory();
  }
}
