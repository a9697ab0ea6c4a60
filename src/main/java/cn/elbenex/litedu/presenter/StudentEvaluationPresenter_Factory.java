/*
 * Supplies StudentEvaluationPresenter instances. get constructs one with no arguments and injects
 * the lifecycle provider and Context drawn from the stored Providers. newInstance returns a
 * presenter that has had no injection.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentEvaluationPresenter_Factory implements Factory<StudentEvaluationPresenter> {
  /**
   * Stored as a Provider so each get call performs its own lookup, rather than reusing a value
   * captured here.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public StudentEvaluationPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StudentEvaluationPresenter get() {
    // The instance receives both dependencies before get returns it. A caller therefore never
    // holds a half-set presenter from this path.
    StudentEvaluationPresenter instance = new StudentEvaluationPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static StudentEvaluationPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Captures the Providers without calling them. Any failure to supply a value appears only when
    // get runs.
    return new StudentEvaluationPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Constructs the presenter only. Its lifecycle provider and Context stay unset until injected
   * separately, e.g. via StudentEvaluationPresenter_MembersInjector.
   */
  public static StudentEvaluationPresenter newInstance() {
    return new StudentEvaluationPresenter();
  }
}
