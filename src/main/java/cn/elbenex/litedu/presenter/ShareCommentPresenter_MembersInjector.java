/*
 * Sets the two base-presenter dependencies, a lifecycle provider and an Android Context, on a
 * ShareCommentPresenter that already exists. Both values are read from the Providers held here
 * each time injectMembers runs.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareCommentPresenter_MembersInjector
    implements MembersInjector<ShareCommentPresenter> {
  /**
   * The Provider is stored rather than resolved once. Whether every injection receives the same
   * lifecycle provider therefore depends on how this Provider scopes its value.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public ShareCommentPresenter_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ShareCommentPresenter> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Only wraps the two Providers. Nothing is resolved until injectMembers is called.
    return new ShareCommentPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(ShareCommentPresenter instance) {
    // The lifecycle provider is set before the Context. Neither value is checked for null here, so
    // a null from either Provider is passed on as is.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
