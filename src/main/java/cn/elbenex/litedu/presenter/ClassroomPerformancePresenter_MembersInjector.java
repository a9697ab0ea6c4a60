/*
 * Injects a lifecycle provider and context into an existing ClassroomPerformancePresenter.
 * Construction is left to the caller, which must call injectMembers before the presenter uses
 * either value.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassroomPerformancePresenter_MembersInjector implements MembersInjector<ClassroomPerformancePresenter> {
  /**
   * Source of the ActivityEvent lifecycle provider; its get() is invoked once per injectMembers
   * call.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public ClassroomPerformancePresenter_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ClassroomPerformancePresenter> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new ClassroomPerformancePresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(ClassroomPerformancePresenter instance) {
    // The lifecycle provider is passed first, then the context, in the same order the factory
    // uses.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
