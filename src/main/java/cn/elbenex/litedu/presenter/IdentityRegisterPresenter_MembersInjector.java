/*
 * Completes an IdentityRegisterPresenter built elsewhere, for instance by
 * IdentityRegisterPresenter_Factory.newInstance, by passing it a lifecycle provider and a Context.
 * Both come from providers stored at construction and are fetched again on each injectMembers
 * call.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityRegisterPresenter_MembersInjector implements MembersInjector<IdentityRegisterPresenter> {
  /**
   * Read only within injectMembers.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public IdentityRegisterPresenter_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<IdentityRegisterPresenter> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new IdentityRegisterPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(IdentityRegisterPresenter instance) {
    // The lifecycle provider goes first, then the Context; a provider that throws leaves the
    // remaining value unpassed, and the exception reaches the caller.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
