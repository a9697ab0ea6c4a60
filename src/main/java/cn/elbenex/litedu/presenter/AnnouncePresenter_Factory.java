/*
 * Builds AnnouncePresenter objects for Dagger. get() creates a fresh presenter through its
 * no-argument constructor, then injects the lifecycle provider and Context through the base
 * presenter's members injector. Both Provider fields are kept unresolved and queried again on each
 * get() call.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncePresenter_Factory implements Factory<AnnouncePresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public AnnouncePresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnnouncePresenter get() {
    AnnouncePresenter instance = new AnnouncePresenter();
    // Injection follows construction, so these two members are not yet set while the constructor
    // runs.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static AnnouncePresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new AnnouncePresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Skips both injections; a presenter from here has neither the lifecycle provider nor the
   * Context set by this factory.
   */
  public static AnnouncePresenter newInstance() {
    return new AnnouncePresenter();
  }
}
