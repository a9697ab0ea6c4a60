/*
 * Builds AttendancePresenter objects for Dagger. get() constructs a new presenter with no
 * arguments, then sets the base-presenter lifecycle provider and Context from the two stored
 * Provider fields. Neither provider is resolved until get() runs, and each call resolves both
 * again.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttendancePresenter_Factory implements Factory<AttendancePresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public AttendancePresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AttendancePresenter get() {
    AttendancePresenter instance = new AttendancePresenter();
    // These members are set only after construction, so the presenter's constructor runs before
    // they are injected.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static AttendancePresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new AttendancePresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Skips injection entirely; a presenter from here lacks the lifecycle provider and Context until
   * they are set another way.
   */
  public static AttendancePresenter newInstance() {
    return new AttendancePresenter();
  }
}
