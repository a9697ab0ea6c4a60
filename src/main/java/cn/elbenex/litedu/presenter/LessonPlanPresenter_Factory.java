/*
 * Makes LessonPlanPresenter objects. get constructs one with the no-argument constructor, passes
 * in a lifecycle provider and a Context taken from the providers given at construction, and
 * returns it. create is a static shortcut for building the factory.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonPlanPresenter_Factory implements Factory<LessonPlanPresenter> {
  /**
   * Not read until get, so a null provider fails there.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public LessonPlanPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LessonPlanPresenter get() {
    LessonPlanPresenter instance = new LessonPlanPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static LessonPlanPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new LessonPlanPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Returns the presenter without a lifecycle provider or Context passed in, leaving injection to
   * the caller.
   */
  public static LessonPlanPresenter newInstance() {
    return new LessonPlanPresenter();
  }
}
