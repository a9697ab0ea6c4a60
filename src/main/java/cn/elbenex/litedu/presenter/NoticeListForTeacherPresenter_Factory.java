/*
 * Yields NoticeListForTeacherPresenter objects with their lifecycle provider and context injected.
 * get constructs a presenter, fills both members from the held providers through
 * BasePresenter_MembersInjector, then returns it. create is a static alternative to the
 * constructor. newInstance builds the presenter without injecting either member.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeListForTeacherPresenter_Factory
    implements Factory<NoticeListForTeacherPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public NoticeListForTeacherPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NoticeListForTeacherPresenter get() {
    // Constructor takes no arguments, so both dependencies reach the presenter only through the
    // two injection calls below.
    NoticeListForTeacherPresenter instance = new NoticeListForTeacherPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static NoticeListForTeacherPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Only stores the two providers; no presenter is built until get is called.
    return new NoticeListForTeacherPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /** Proxies {@link NoticeListForTeacherPresenter#NoticeListForTeacherPresenter()}. */
  public static NoticeListForTeacherPresenter newInstance() {
    // Returns a presenter in its freshly constructed state, before any injection.
    return new NoticeListForTeacherPresenter();
  }
}
