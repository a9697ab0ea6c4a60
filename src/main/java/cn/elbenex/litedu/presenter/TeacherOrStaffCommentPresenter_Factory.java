/*
 * Creates TeacherOrStaffCommentPresenter instances through Dagger's Factory interface: get()
 * constructs one with no arguments and injects a lifecycle provider and Context drawn from the two
 * providers given to the constructor or to create. newInstance returns the constructed object with
 * neither value set.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherOrStaffCommentPresenter_Factory implements Factory<TeacherOrStaffCommentPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  /**
   * Source of the Context handed to each new presenter; it is read on every get(), not when the
   * factory is constructed.
   */
  private final Provider<Context> contextProvider;

  public TeacherOrStaffCommentPresenter_Factory(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TeacherOrStaffCommentPresenter get() {
      TeacherOrStaffCommentPresenter instance = new TeacherOrStaffCommentPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    // Context is injected after the lifecycle provider; a failure in the first step means this
    // line never runs.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static TeacherOrStaffCommentPresenter_Factory create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new TeacherOrStaffCommentPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /** Proxies {@link TeacherOrStaffCommentPresenter#TeacherOrStaffCommentPresenter()}. */
  public static TeacherOrStaffCommentPresenter newInstance() {
    return new TeacherOrStaffCommentPresenter();
  }
}
