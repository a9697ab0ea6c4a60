/*
 * Produces ShareFragmentPresenter instances. get constructs one and then fills in the lifecycle
 * provider and Context from the stored Providers. newInstance only constructs one and leaves
 * injection to the caller.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareFragmentPresenter_Factory implements Factory<ShareFragmentPresenter> {
  /**
   * Kept as a Provider so that the lookup happens per get call, not once when the factory is
   * built.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public ShareFragmentPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareFragmentPresenter get() {
    // The instance is built first and then receives its dependencies. Callers of get never see it
    // before both are set.
    ShareFragmentPresenter instance = new ShareFragmentPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ShareFragmentPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Wraps the Providers without calling them. A Provider that would fail is not noticed until
    // get runs.
    return new ShareFragmentPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * No dependencies are set here. Use ShareFragmentPresenter_MembersInjector or set them another
   * way before relying on them.
   */
  public static ShareFragmentPresenter newInstance() {
    return new ShareFragmentPresenter();
  }
}
