/*
 * Fills in the lifecycle provider and Context of an already built StudentEvaluationPresenter. Both
 * are taken from Providers stored here, each time injectMembers is called.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentEvaluationPresenter_MembersInjector implements MembersInjector<StudentEvaluationPresenter> {
  /**
   * Looked up on every injection, so the value handed over depends on this Provider's scoping, not
   * on this class.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public StudentEvaluationPresenter_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<StudentEvaluationPresenter> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Only wraps the Providers. Building the injector does not resolve either dependency.
    return new StudentEvaluationPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(StudentEvaluationPresenter instance) {
    // The lifecycle provider is injected before the Context. Both come straight from the Providers
    // with no null check.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
