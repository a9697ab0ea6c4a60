/*
 * Creates StudentFileListPresenter instances. get uses the no-argument constructor and then
 * injects the lifecycle provider and Context taken from the stored Providers. newInstance
 * constructs one without any injection.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentFileListPresenter_Factory implements Factory<StudentFileListPresenter> {
  /**
   * Kept as a Provider so every get performs a fresh lookup rather than reusing one captured
   * value.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public StudentFileListPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StudentFileListPresenter get() {
    // The object must exist before the injection helpers can write to it. get returns it only
    // after both dependencies are set.
    StudentFileListPresenter instance = new StudentFileListPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static StudentFileListPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Only wraps the Providers. An unavailable value surfaces when get runs, not here.
    return new StudentFileListPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Returns a presenter with neither dependency set. Inject them, e.g. through
   * StudentFileListPresenter_MembersInjector, before relying on them.
   */
  public static StudentFileListPresenter newInstance() {
    return new StudentFileListPresenter();
  }
}
