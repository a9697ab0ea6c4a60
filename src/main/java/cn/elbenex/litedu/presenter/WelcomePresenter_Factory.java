/*
 * Makes WelcomePresenter objects: get() constructs one with no arguments, then passes a lifecycle
 * provider and a Context from the stored providers to BasePresenter_MembersInjector. create builds
 * the factory from two providers, and newInstance returns a presenter with neither value injected.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  /**
   * Read once per get(), so each new presenter receives whatever Context the provider returns at
   * that moment.
   */
  private final Provider<Context> contextProvider;

  public WelcomePresenter_Factory(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WelcomePresenter get() {
      WelcomePresenter instance = new WelcomePresenter();
    // Both injections finish before the instance is returned, so a presenter from get() has
    // already passed through both helper calls.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static WelcomePresenter_Factory create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new WelcomePresenter_Factory(lifecycleProvider, contextProvider);
  }

  /** Proxies {@link WelcomePresenter#WelcomePresenter()}. */
  public static WelcomePresenter newInstance() {
    return new WelcomePresenter();
  }
}
