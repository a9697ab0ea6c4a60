/*
 * Sets the lifecycle provider and Context members on an existing AskForLeaveDetailPresenter,
 * passing both writes to BasePresenter_MembersInjector. Each injectMembers call resolves both
 * stored Provider fields again, so the same injector can be reused across many presenter
 * instances.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskForLeaveDetailPresenter_MembersInjector implements MembersInjector<AskForLeaveDetailPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public AskForLeaveDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AskForLeaveDetailPresenter> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new AskForLeaveDetailPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(AskForLeaveDetailPresenter instance) {
    // The instance must already be constructed; providers are read here, and a null provider
    // supplied earlier only fails at this call.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
