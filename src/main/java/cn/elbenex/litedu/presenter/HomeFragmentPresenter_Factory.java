/*
 * Hands out HomeFragmentPresenter objects ready for use. get constructs a new one, passes it a
 * lifecycle provider and a Context pulled from the two stored providers, and returns it. create
 * builds the factory from those providers, and newInstance gives an object without that injection
 * step.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public HomeFragmentPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    // A new object is made on every get, so each caller gets its own presenter.
    HomeFragmentPresenter instance = new HomeFragmentPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static HomeFragmentPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new HomeFragmentPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * The caller must inject the lifecycle provider and Context itself.
   */
  public static HomeFragmentPresenter newInstance() {
    return new HomeFragmentPresenter();
  }
}
