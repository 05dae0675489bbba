/*
 * Sets the injectable fields of DaggerAbsFragment. Each injectMembers call fetches one value from
 * each provider and assigns mPresenter, then androidInjector, directly on the instance. The static
 * create factory matches the constructor, and the static setters let one field be assigned alone.
 * Direct writes work because mPresenter is public and androidInjector is package-private in this
 * same package.
 */
package com.obraro.baseclass;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerAbsFragment_MembersInjector<T extends AbsPresenter> implements MembersInjector<DaggerAbsFragment<T>> {

    private final Provider<T> mPresenterProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public DaggerAbsFragment_MembersInjector(Provider<T> mPresenterProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static <T extends AbsPresenter> MembersInjector<DaggerAbsFragment<T>> create(
            Provider<T> mPresenterProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new DaggerAbsFragment_MembersInjector<>(mPresenterProvider, androidInjectorProvider);
    }

    @Override
    public void injectMembers(DaggerAbsFragment<T> instance) {
        // The providers are asked anew on every call, so provider scoping decides whether a
        // presenter instance is shared between fragments.
        injectMPresenter(instance, mPresenterProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static <T extends AbsPresenter> void injectMPresenter(
            DaggerAbsFragment<T> instance, @SuppressWarnings("NullableProblems") T mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static <T extends AbsPresenter> void injectAndroidInjector(
            DaggerAbsFragment<T> instance, @SuppressWarnings("NullableProblems") DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

}
