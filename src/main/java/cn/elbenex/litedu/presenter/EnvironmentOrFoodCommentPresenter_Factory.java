/*
 * Supplies EnvironmentOrFoodCommentPresenter objects for Dagger. The factory keeps providers for a
 * lifecycle provider and a Context. get() creates a presenter with the no-argument constructor,
 * injects both values through BasePresenter_MembersInjector, and returns it, yielding a new
 * presenter on each call.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentOrFoodCommentPresenter_Factory implements Factory<EnvironmentOrFoodCommentPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the two providers; nothing is resolved until get().
   */
  public EnvironmentOrFoodCommentPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvironmentOrFoodCommentPresenter get() {
    // The presenter exists before injection, so its constructor cannot depend on the injected
    // values.
    EnvironmentOrFoodCommentPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static EnvironmentOrFoodCommentPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new EnvironmentOrFoodCommentPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Construction only; callers that use it directly must inject the lifecycle provider and context
   * separately.
   */
  public static EnvironmentOrFoodCommentPresenter newInstance() {
    return new EnvironmentOrFoodCommentPresenter();
  }
}
