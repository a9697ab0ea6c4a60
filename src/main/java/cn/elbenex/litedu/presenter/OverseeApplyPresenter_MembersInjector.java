/*
 * Sets the lifecycle provider and context on an OverseeApplyPresenter that already exists. Each
 * injectMembers call takes a value from both stored providers and hands it, with the instance, to
 * BasePresenter_MembersInjector.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverseeApplyPresenter_MembersInjector
    implements MembersInjector<OverseeApplyPresenter> {
  /**
   * Kept as a provider, so its value is fetched anew at each injection rather than once at
   * construction.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public OverseeApplyPresenter_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<OverseeApplyPresenter> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new OverseeApplyPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(OverseeApplyPresenter instance) {
    // The lifecycle provider is set first, then the context, in the same order as
    // OverseeApplyPresenter_Factory.get.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
