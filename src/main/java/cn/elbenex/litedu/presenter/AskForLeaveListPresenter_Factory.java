/*
 * Builds AskForLeaveListPresenter objects for Dagger. get() creates a new presenter through its
 * no-argument constructor, then sets the lifecycle provider and Context through the base
 * presenter's members injector. The two Provider fields are kept unresolved and queried afresh
 * every time get() is called.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskForLeaveListPresenter_Factory implements Factory<AskForLeaveListPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public AskForLeaveListPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AskForLeaveListPresenter get() {
    AskForLeaveListPresenter instance = new AskForLeaveListPresenter();
    // Injection follows construction, so these members are not yet set while the constructor runs.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static AskForLeaveListPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new AskForLeaveListPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Returns a presenter with neither member injected; they must be supplied separately, for
   * example through AskForLeaveListPresenter_MembersInjector.
   */
  public static AskForLeaveListPresenter newInstance() {
    return new AskForLeaveListPresenter();
  }
}
