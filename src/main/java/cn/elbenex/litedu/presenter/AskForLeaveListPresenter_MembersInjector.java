/*
 * Sets the lifecycle provider and Context on an AskForLeaveListPresenter that already exists,
 * passing both writes to BasePresenter_MembersInjector. The stored Provider fields are resolved on
 * every injectMembers call rather than once, so one injector can serve many presenters.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskForLeaveListPresenter_MembersInjector implements MembersInjector<AskForLeaveListPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public AskForLeaveListPresenter_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AskForLeaveListPresenter> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new AskForLeaveListPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(AskForLeaveListPresenter instance) {
    // The instance must already be constructed; each injectMembers call reads both providers once
    // for this instance.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
