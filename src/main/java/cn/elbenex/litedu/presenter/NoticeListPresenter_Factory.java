/*
 * Makes NoticeListPresenter objects. get calls the no-argument constructor and then sets the
 * lifecycle provider and context by passing the new instance to BasePresenter_MembersInjector with
 * a value from each held provider. create is a static form of the constructor. newInstance returns
 * a presenter whose members are not set.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeListPresenter_Factory implements Factory<NoticeListPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public NoticeListPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * A new presenter results from every call, so two calls give two separate objects.
   */
  @Override
  public NoticeListPresenter get() {
    NoticeListPresenter instance = new NoticeListPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static NoticeListPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new NoticeListPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /** Proxies {@link NoticeListPresenter#NoticeListPresenter()}. */
  public static NoticeListPresenter newInstance() {
    // Only the constructor runs, and neither provider is consulted.
    return new NoticeListPresenter();
  }
}
