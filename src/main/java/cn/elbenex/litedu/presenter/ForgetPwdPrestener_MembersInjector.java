/*
 * Completes a ForgetPwdPrestener that was created elsewhere, such as by
 * ForgetPwdPrestener_Factory.newInstance, by taking a lifecycle provider and a Context from two
 * held providers. Nothing is read until injectMembers, which calls get on each provider in turn
 * and forwards the results.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdPrestener_MembersInjector implements MembersInjector<ForgetPwdPrestener> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public ForgetPwdPrestener_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ForgetPwdPrestener> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new ForgetPwdPrestener_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(ForgetPwdPrestener instance) {
    // The lifecycle provider goes in before the Context, and a failing provider stops the call
    // before the second value is passed.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
