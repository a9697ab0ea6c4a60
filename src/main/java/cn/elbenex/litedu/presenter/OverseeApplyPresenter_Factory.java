/*
 * Constructs OverseeApplyPresenter objects. get builds one with the no-argument constructor, then
 * injects the lifecycle provider and context from the held providers through
 * BasePresenter_MembersInjector before returning it. create wraps the constructor for static
 * callers. newInstance only constructs and leaves both members unset.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverseeApplyPresenter_Factory implements Factory<OverseeApplyPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public OverseeApplyPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OverseeApplyPresenter get() {
    // Created before injection, because the two BasePresenter_MembersInjector calls need a
    // presenter to write into.
    OverseeApplyPresenter instance = new OverseeApplyPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static OverseeApplyPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Same result as the public constructor; it only stores the two providers.
    return new OverseeApplyPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /** Proxies {@link OverseeApplyPresenter#OverseeApplyPresenter()}. */
  public static OverseeApplyPresenter newInstance() {
    // Leaves out the injection done in get, so this presenter lacks its lifecycle provider and
    // context until they are set some other way.
    return new OverseeApplyPresenter();
  }
}
