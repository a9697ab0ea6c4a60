/*
 * Produces ready FriendInfoPresenter objects. get calls the no-argument constructor, passes it a
 * lifecycle provider and then a Context, both fetched from providers kept since construction, and
 * returns it. create is a static shortcut for the constructor.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendInfoPresenter_Factory implements Factory<FriendInfoPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public FriendInfoPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FriendInfoPresenter get() {
    // If either provider then throws, this half-built presenter is dropped and the exception
    // reaches the caller.
    FriendInfoPresenter instance = new FriendInfoPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static FriendInfoPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new FriendInfoPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Returns a presenter with no lifecycle provider or Context passed in, so the caller has to
   * inject those itself.
   */
  public static FriendInfoPresenter newInstance() {
    return new FriendInfoPresenter();
  }
}
