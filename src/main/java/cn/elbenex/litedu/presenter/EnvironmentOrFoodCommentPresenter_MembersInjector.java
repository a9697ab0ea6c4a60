/*
 * Sets up an already built EnvironmentOrFoodCommentPresenter by pulling a lifecycle provider and a
 * Context from two stored Provider objects and passing them to BasePresenter_MembersInjector. The
 * constructor and create only keep the providers, and values are fetched when injectMembers runs.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvironmentOrFoodCommentPresenter_MembersInjector implements MembersInjector<EnvironmentOrFoodCommentPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public EnvironmentOrFoodCommentPresenter_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<EnvironmentOrFoodCommentPresenter> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new EnvironmentOrFoodCommentPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(EnvironmentOrFoodCommentPresenter instance) {
    // Both providers are queried on every call, so a null provider fails here with a
    // NullPointerException, not at construction.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
