/*
 * Builds AfterSchoolPresenter objects for Dagger. get() constructs a new presenter with its
 * no-argument constructor, then sets the two base-presenter members, the lifecycle provider and
 * the Context, from the two Provider fields. The providers are stored unresolved and asked again
 * on every get() call.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfterSchoolPresenter_Factory implements Factory<AfterSchoolPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public AfterSchoolPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AfterSchoolPresenter get() {
    AfterSchoolPresenter instance = new AfterSchoolPresenter();
    // These members are set only after the constructor returns, so the presenter's constructor
    // runs before they are injected.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static AfterSchoolPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new AfterSchoolPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Returns a bare presenter with neither member injected; the caller must supply them, for
   * example through AfterSchoolPresenter_MembersInjector.
   */
  public static AfterSchoolPresenter newInstance() {
    return new AfterSchoolPresenter();
  }
}
