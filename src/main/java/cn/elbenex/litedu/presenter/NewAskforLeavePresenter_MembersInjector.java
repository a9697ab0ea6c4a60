/*
 * Sets the lifecycle provider and context on a NewAskforLeavePresenter that already exists. Two
 * providers are held instead of their values, so every injectMembers call asks each one again and
 * passes the results to BasePresenter_MembersInjector, the lifecycle provider first and the
 * context second.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAskforLeavePresenter_MembersInjector implements MembersInjector<NewAskforLeavePresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public NewAskforLeavePresenter_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Only the provider references are kept here, and nothing is resolved until injectMembers
    // runs.
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NewAskforLeavePresenter> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new NewAskforLeavePresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  /**
   * The instance must be built before this call, because this method only writes members into it
   * and creates nothing.
   */
  @Override
  public void injectMembers(NewAskforLeavePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
