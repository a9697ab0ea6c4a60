/*
 * Hands out StudentCourseListPresenter objects with their base dependencies filled in. get calls
 * the no-argument constructor, then sets the lifecycle provider and Context from two stored
 * Providers. newInstance returns the object without them.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentCourseListPresenter_Factory implements Factory<StudentCourseListPresenter> {
  /**
   * Consulted once per get call. Two presenters from this factory share a lifecycle provider only
   * if the Provider returns the same one.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public StudentCourseListPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StudentCourseListPresenter get() {
    // Construction comes before injection because the injection helpers need an existing instance
    // to write into.
    StudentCourseListPresenter instance = new StudentCourseListPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static StudentCourseListPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Stores the Providers as they are. No value is resolved and nothing is checked until get is
    // called.
    return new StudentCourseListPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Skips injection entirely. The returned presenter lacks its lifecycle provider and Context
   * until something, such as StudentCourseListPresenter_MembersInjector, sets them.
   */
  public static StudentCourseListPresenter newInstance() {
    return new StudentCourseListPresenter();
  }
}
