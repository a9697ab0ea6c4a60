/*
 * Sets the lifecycle provider and Context on a ChangePhonePrestener that already exists, passing
 * both writes to BasePresenter_MembersInjector. The two Provider fields are resolved on every
 * injectMembers call, so the same injector can be reused across many instances.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhonePrestener_MembersInjector implements MembersInjector<ChangePhonePrestener> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public ChangePhonePrestener_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ChangePhonePrestener> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new ChangePhonePrestener_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(ChangePhonePrestener instance) {
    // The instance must already be constructed; both providers are read here, once per call, not
    // when the injector is built.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
