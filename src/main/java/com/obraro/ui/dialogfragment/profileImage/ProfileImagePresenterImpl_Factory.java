/*
 * Dagger factory for ProfileImagePresenterImpl, which needs no dependencies; get delegates to
 * newInstance, so each call yields a fresh presenter, while create returns the single factory
 * built when InstanceHolder is first accessed.
 */
package com.obraro.ui.dialogfragment.profileImage;

import dagger.internal.Factory;

public final class ProfileImagePresenterImpl_Factory implements Factory<ProfileImagePresenterImpl> {
  @Override
  public ProfileImagePresenterImpl get() {
    return newInstance();
  }

  public static ProfileImagePresenterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileImagePresenterImpl newInstance() {
    return new ProfileImagePresenterImpl();
  }

  private static final class InstanceHolder {
    private static final ProfileImagePresenterImpl_Factory INSTANCE = new ProfileImagePresenterImpl_Factory();
  }
}
