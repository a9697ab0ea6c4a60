/*
 * Injects the lifecycle provider and Context into an UpdateStudentBodyMsgPresenter that already
 * exists; the providers come from the constructor or create and stay fixed for the injector's
 * life.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateStudentBodyMsgPresenter_MembersInjector implements MembersInjector<UpdateStudentBodyMsgPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  /**
   * Final like the lifecycle field, so one injector always reads from the same Context provider.
   */
  private final Provider<Context> contextProvider;

  public UpdateStudentBodyMsgPresenter_MembersInjector(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<UpdateStudentBodyMsgPresenter> create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
      return new UpdateStudentBodyMsgPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(UpdateStudentBodyMsgPresenter instance) {
    // Lifecycle is injected before Context, each from a fresh get() on its provider; an exception
    // from either stops the method at that point.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
