/*
 * Fills a fragment's presenter field from a provider: the injector keeps the provider, and each
 * injectMembers call obtains one presenter from it and passes it to the static setter.
 */
package com.kotlin.base.ui.fragment;

import cn.elbenex.baselibrary.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<T extends BasePresenter<?>>
    implements MembersInjector<BaseMvpFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter<?>> MembersInjector<BaseMvpFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    // The provider is asked again on every injection, so its scope decides whether fragments share
    // one presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter<?>> void injectMPresenter(
      BaseMvpFragment<T> instance, T mPresenter) {
    // Assigns directly with no null check, so a null presenter is stored as given.
    instance.mPresenter = mPresenter;
  }
}
