/*
 * Builds ApplyStudentPresenter objects for Dagger. get() constructs a new presenter with no
 * arguments, then sets the base-presenter lifecycle provider and Context from the two stored
 * Provider fields. The providers are not resolved in the constructor, only inside get(), so each
 * new presenter receives whatever they return at that moment.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyStudentPresenter_Factory implements Factory<ApplyStudentPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public ApplyStudentPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplyStudentPresenter get() {
    ApplyStudentPresenter instance = new ApplyStudentPresenter();
    // Both members are set only after construction, so the presenter's constructor runs before
    // they are injected.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ApplyStudentPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new ApplyStudentPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Returns a presenter with no members injected; use ApplyStudentPresenter_MembersInjector or set
   * them otherwise before relying on them.
   */
  public static ApplyStudentPresenter newInstance() {
    return new ApplyStudentPresenter();
  }
}
