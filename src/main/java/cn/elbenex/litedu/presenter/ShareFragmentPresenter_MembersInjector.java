/*
 * Gives an existing ShareFragmentPresenter its lifecycle provider and Context. Both values come
 * from Providers stored when this object is built and are read on every injectMembers call.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFragmentPresenter_MembersInjector implements MembersInjector<ShareFragmentPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  /**
   * Resolved inside injectMembers, not here, so a Context made available after construction is
   * still picked up.
   */
  private final Provider<Context> contextProvider;

  public ShareFragmentPresenter_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ShareFragmentPresenter> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Only captures the Providers. Creating the injector triggers no lookups.
    return new ShareFragmentPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(ShareFragmentPresenter instance) {
    // Order is lifecycle provider, then Context. If the first Provider throws, the Context is
    // never set on the instance.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
