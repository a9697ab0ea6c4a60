/*
 * Creates NewsDetailPresenter objects ready for use. get runs the no-argument constructor, then
 * passes the instance to BasePresenter_MembersInjector to set first the lifecycle provider and
 * then the context. create offers the constructor statically. newInstance stops after construction
 * and sets neither member.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDetailPresenter_Factory
    implements Factory<NewsDetailPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public NewsDetailPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is reused between calls: both the presenter and the two provided values are obtained
   * anew each time.
   */
  @Override
  public NewsDetailPresenter get() {
    NewsDetailPresenter instance = new NewsDetailPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static NewsDetailPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new NewsDetailPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /** Proxies {@link NewsDetailPresenter#NewsDetailPresenter()}. */
  public static NewsDetailPresenter newInstance() {
    // Returns a presenter without its lifecycle provider or context; those must be set separately
    // before it relies on them.
    return new NewsDetailPresenter();
  }
}
