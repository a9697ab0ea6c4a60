/*
 * Builds NewOverseeApplyPresenter objects. get creates one with the no-argument constructor, then
 * sets its lifecycle provider and context through BasePresenter_MembersInjector and returns it.
 * create is a static wrapper around the constructor. newInstance gives a bare presenter with
 * neither member set.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewOverseeApplyPresenter_Factory
    implements Factory<NewOverseeApplyPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public NewOverseeApplyPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call returns a new presenter, and both providers are queried again on every call, so the
   * lifecycle provider and context match whatever the providers supply at that moment.
   */
  @Override
  public NewOverseeApplyPresenter get() {
    NewOverseeApplyPresenter instance = new NewOverseeApplyPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static NewOverseeApplyPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new NewOverseeApplyPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /** Proxies {@link NewOverseeApplyPresenter#NewOverseeApplyPresenter()}. */
  public static NewOverseeApplyPresenter newInstance() {
    // Skips both injection steps, so a caller who needs the lifecycle provider or context must set
    // them separately.
    return new NewOverseeApplyPresenter();
  }
}
