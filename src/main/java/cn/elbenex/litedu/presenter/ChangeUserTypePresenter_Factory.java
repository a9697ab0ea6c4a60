/*
 * Builds ready-to-use ChangeUserTypePresenter objects for Dagger. get() constructs a fresh
 * presenter with the no-argument constructor, then passes it a lifecycle provider and a context
 * taken from the two stored providers.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUserTypePresenter_Factory implements Factory<ChangeUserTypePresenter> {
  /**
   * Queried on every get() call, so whether presenters share one lifecycle provider depends on how
   * this Provider is scoped.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public ChangeUserTypePresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangeUserTypePresenter get() {
    ChangeUserTypePresenter instance = newInstance();
    // Injection happens after construction, so the presenter's constructor cannot rely on either
    // value. The lifecycle provider is supplied before the context.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ChangeUserTypePresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new ChangeUserTypePresenter_Factory(lifecycleProvider, contextProvider);
  }

  public static ChangeUserTypePresenter newInstance() {
    return new ChangeUserTypePresenter();
  }
}
