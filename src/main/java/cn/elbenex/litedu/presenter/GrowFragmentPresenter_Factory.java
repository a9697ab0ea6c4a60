/*
 * Creates GrowFragmentPresenter instances with their dependencies in place. get builds one through
 * the no-argument constructor, fetches a lifecycle provider and a Context from the stored
 * providers, passes each to BasePresenter_MembersInjector and returns the result. The providers
 * are read only inside get, never at construction.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrowFragmentPresenter_Factory implements Factory<GrowFragmentPresenter> {
  /**
   * A null provider only fails once get runs.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public GrowFragmentPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GrowFragmentPresenter get() {
    GrowFragmentPresenter instance = new GrowFragmentPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static GrowFragmentPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new GrowFragmentPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Unlike get, this passes in nothing, so the lifecycle provider and Context must be injected
   * separately.
   */
  public static GrowFragmentPresenter newInstance() {
    return new GrowFragmentPresenter();
  }
}
