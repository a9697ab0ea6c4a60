/*
 * Builds InviteFriendsPresenter instances with a lifecycle provider and a Context already passed
 * in. get creates the object, asks each stored provider for its value and forwards both to
 * BasePresenter_MembersInjector. The providers are kept as given and not read until get runs.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteFriendsPresenter_Factory implements Factory<InviteFriendsPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public InviteFriendsPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InviteFriendsPresenter get() {
    // Each call yields a distinct presenter, while the injected values depend on what the
    // providers return.
    InviteFriendsPresenter instance = new InviteFriendsPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static InviteFriendsPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new InviteFriendsPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * No injection happens here, so the caller must supply both values.
   */
  public static InviteFriendsPresenter newInstance() {
    return new InviteFriendsPresenter();
  }
}
