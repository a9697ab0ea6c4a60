/*
 * Builds StudentMsgPresenter objects with their base dependencies in place. get calls the
 * no-argument constructor, then sets the lifecycle provider and Context drawn from the stored
 * Providers. newInstance returns one without injection.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentMsgPresenter_Factory implements Factory<StudentMsgPresenter> {
  /**
   * Queried on every get call, so each presenter receives whatever this Provider yields at that
   * point.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public StudentMsgPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StudentMsgPresenter get() {
    // Construction comes first because the injection helpers need an instance to write into. The
    // instance is returned only after both are set.
    StudentMsgPresenter instance = new StudentMsgPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static StudentMsgPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Captures the Providers without calling them. A failing Provider is not noticed until get
    // runs.
    return new StudentMsgPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Returns the presenter with its lifecycle provider and Context unset. The caller must inject
   * them before use.
   */
  public static StudentMsgPresenter newInstance() {
    return new StudentMsgPresenter();
  }
}
