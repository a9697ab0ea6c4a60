/*
 * Returns StudentFeedbackPresenter objects ready to use. get constructs one and then sets its
 * lifecycle provider and Context from the two stored Providers. newInstance returns one without
 * either set.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentFeedbackPresenter_Factory implements Factory<StudentFeedbackPresenter> {
  /**
   * Asked again on each get call instead of once when the factory is made.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public StudentFeedbackPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StudentFeedbackPresenter get() {
    // Construction precedes injection, and the instance is returned only after both values are
    // set, lifecycle first.
    StudentFeedbackPresenter instance = new StudentFeedbackPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static StudentFeedbackPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Stores the Providers unchanged. Nothing is resolved or validated until get is called.
    return new StudentFeedbackPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Leaves both dependencies unset. The caller must inject them, for example with
   * StudentFeedbackPresenter_MembersInjector.
   */
  public static StudentFeedbackPresenter newInstance() {
    return new StudentFeedbackPresenter();
  }
}
