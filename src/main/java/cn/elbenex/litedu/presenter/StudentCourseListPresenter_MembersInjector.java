/*
 * Sets the lifecycle provider and Context on a StudentCourseListPresenter that someone else has
 * already constructed. Each injectMembers call pulls fresh values from the two stored Providers.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentCourseListPresenter_MembersInjector implements MembersInjector<StudentCourseListPresenter> {
  /**
   * Never resolved at construction time. Every injectMembers call asks the Provider again.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public StudentCourseListPresenter_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<StudentCourseListPresenter> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Only wraps the Providers. The injector can be made before their values are available.
    return new StudentCourseListPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(StudentCourseListPresenter instance) {
    // Lifecycle provider first, Context second. A null result from either Provider is passed on
    // unchecked.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
