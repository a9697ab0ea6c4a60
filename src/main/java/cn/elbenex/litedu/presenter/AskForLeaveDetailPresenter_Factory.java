/*
 * Builds AskForLeaveDetailPresenter objects for Dagger. get() constructs a fresh presenter with no
 * arguments, then sets the base-presenter lifecycle provider and Context from the two stored
 * Provider fields. Both providers stay unresolved until get() is called, and each call asks them
 * again, so every presenter receives values fetched at its own creation.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskForLeaveDetailPresenter_Factory implements Factory<AskForLeaveDetailPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public AskForLeaveDetailPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AskForLeaveDetailPresenter get() {
    AskForLeaveDetailPresenter instance = new AskForLeaveDetailPresenter();
    // These members are set after the constructor has run, so the constructor runs before they are
    // injected.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static AskForLeaveDetailPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new AskForLeaveDetailPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Leaves the lifecycle provider and Context uninjected; callers must set them, for instance with
   * AskForLeaveDetailPresenter_MembersInjector.
   */
  public static AskForLeaveDetailPresenter newInstance() {
    return new AskForLeaveDetailPresenter();
  }
}
