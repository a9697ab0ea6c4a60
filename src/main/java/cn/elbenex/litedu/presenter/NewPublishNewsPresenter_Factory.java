/*
 * Produces NewPublishNewsPresenter objects with their lifecycle provider and context already set.
 * get constructs the presenter and then hands it to BasePresenter_MembersInjector twice, once per
 * provider. create wraps the constructor for static use. newInstance calls the constructor alone.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPublishNewsPresenter_Factory
    implements Factory<NewPublishNewsPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public NewPublishNewsPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a separate presenter on each call and does not cache it.
   */
  @Override
  public NewPublishNewsPresenter get() {
    // The object must exist before injection, because the two setter calls below write into this
    // instance.
    NewPublishNewsPresenter instance = new NewPublishNewsPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static NewPublishNewsPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new NewPublishNewsPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /** Proxies {@link NewPublishNewsPresenter#NewPublishNewsPresenter()}. */
  public static NewPublishNewsPresenter newInstance() {
    // Same constructor as get, without the two injection calls that follow it there.
    return new NewPublishNewsPresenter();
  }
}
