/*
 * Sets the lifecycle provider and Context on a StudentFeedbackPresenter built elsewhere. Each
 * injectMembers call pulls both values fresh from the Providers it was given.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentFeedbackPresenter_MembersInjector implements MembersInjector<StudentFeedbackPresenter> {
  /**
   * Resolved per injectMembers call, so what the presenter receives depends on how the Provider
   * scopes its value.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public StudentFeedbackPresenter_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<StudentFeedbackPresenter> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Only captures the Providers. Creating this injector does not touch their values.
    return new StudentFeedbackPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(StudentFeedbackPresenter instance) {
    // Order is lifecycle provider, then Context. An exception from the first Provider leaves the
    // Context unset.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
