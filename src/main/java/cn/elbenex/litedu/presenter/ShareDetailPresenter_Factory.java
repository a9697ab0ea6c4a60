/*
 * Builds ready-to-use ShareDetailPresenter objects. get creates one with the no-argument
 * constructor, then sets the lifecycle provider and Context taken from the two stored Providers.
 * newInstance skips that injection step.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareDetailPresenter_Factory implements Factory<ShareDetailPresenter> {
  /**
   * Asked again on every get call, so each new presenter gets whatever this Provider returns at
   * that moment.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public ShareDetailPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareDetailPresenter get() {
    ShareDetailPresenter instance = new ShareDetailPresenter();
    // Both values are injected before the instance is returned, so a presenter obtained through
    // get already has its base dependencies, in the order lifecycle first, then Context.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ShareDetailPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new ShareDetailPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Returns a bare presenter with neither dependency set. The caller must inject them, for example
   * through ShareDetailPresenter_MembersInjector.
   */
  public static ShareDetailPresenter newInstance() {
    return new ShareDetailPresenter();
  }
}
