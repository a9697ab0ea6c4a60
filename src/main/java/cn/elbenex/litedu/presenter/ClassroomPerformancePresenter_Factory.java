/*
 * Supplies ClassroomPerformancePresenter objects through Dagger's Factory interface. The
 * constructor stores two providers, and get() builds a presenter, injects a lifecycle provider and
 * a context from them, and returns it, so every call yields a separate presenter.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassroomPerformancePresenter_Factory implements Factory<ClassroomPerformancePresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * The providers are held, not resolved, so building the factory does not yet require a lifecycle
   * or context to exist.
   */
  public ClassroomPerformancePresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClassroomPerformancePresenter get() {
    ClassroomPerformancePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ClassroomPerformancePresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new ClassroomPerformancePresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Static, so code that needs the presenter without a factory instance goes through the same
   * constructor call.
   */
  public static ClassroomPerformancePresenter newInstance() {
    return new ClassroomPerformancePresenter();
  }
}
