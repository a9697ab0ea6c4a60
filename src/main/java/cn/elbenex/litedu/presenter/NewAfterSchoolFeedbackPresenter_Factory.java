/*
 * Builds NewAfterSchoolFeedbackPresenter objects for Dagger. get() creates a presenter with the
 * no-argument constructor, then sets the lifecycle provider and context inherited from
 * BasePresenter using one value from each stored Provider, so the returned object already has both
 * fields. create is a static wrapper around the constructor. newInstance creates a presenter
 * without touching the Providers.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewAfterSchoolFeedbackPresenter_Factory implements Factory<NewAfterSchoolFeedbackPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * The Providers are kept for the factory's lifetime and are consulted on every get().
   */
  public NewAfterSchoolFeedbackPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewAfterSchoolFeedbackPresenter get() {
    NewAfterSchoolFeedbackPresenter instance = new NewAfterSchoolFeedbackPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static NewAfterSchoolFeedbackPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new NewAfterSchoolFeedbackPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Leaves the inherited lifecycle provider and context unset; a separate injection step must
   * supply them.
   */
  public static NewAfterSchoolFeedbackPresenter newInstance() {
    return new NewAfterSchoolFeedbackPresenter();
  }
}
