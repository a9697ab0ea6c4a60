/*
 * Builds ForgetPwdPrestener objects on demand. get constructs one with the no-argument
 * constructor, then fetches a lifecycle provider and a Context from the stored providers and
 * passes them to BasePresenter_MembersInjector before returning it. create just wraps the two
 * providers.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdPrestener_Factory implements Factory<ForgetPwdPrestener> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public ForgetPwdPrestener_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ForgetPwdPrestener get() {
    ForgetPwdPrestener instance = new ForgetPwdPrestener();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ForgetPwdPrestener_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new ForgetPwdPrestener_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Skips injection, so neither value has been passed in and the caller must inject it, for
   * example with ForgetPwdPrestener_MembersInjector.
   */
  public static ForgetPwdPrestener newInstance() {
    return new ForgetPwdPrestener();
  }
}
