/*
 * Injects the lifecycle provider and context into an existing NoticeListForTeacherPresenter. The
 * stored providers are queried each time injectMembers is called, and both results go, with the
 * instance, to BasePresenter_MembersInjector.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Mirrors the injection steps of NoticeListForTeacherPresenter_Factory.get, but applies them to an
 * instance the caller supplies.
 */
public final class NoticeListForTeacherPresenter_MembersInjector
    implements MembersInjector<NoticeListForTeacherPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public NoticeListForTeacherPresenter_MembersInjector(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NoticeListForTeacherPresenter> create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new NoticeListForTeacherPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(NoticeListForTeacherPresenter instance) {
    // Runs before the context step, which matches the factory's order.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
