/*
 * Builds UpdateStudentBodyMsgPresenter objects and prepares them in one step: get() calls the
 * no-argument constructor, then hands a lifecycle provider and a Context to
 * BasePresenter_MembersInjector before returning. create wraps the providers in a new factory;
 * newInstance gives only the constructed object.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateStudentBodyMsgPresenter_Factory implements Factory<UpdateStudentBodyMsgPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public UpdateStudentBodyMsgPresenter_Factory(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateStudentBodyMsgPresenter get() {
      // Construction must come before injection, since both helper calls act on this instance.
      UpdateStudentBodyMsgPresenter instance = new UpdateStudentBodyMsgPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static UpdateStudentBodyMsgPresenter_Factory create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new UpdateStudentBodyMsgPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /** Proxies {@link UpdateStudentBodyMsgPresenter#UpdateStudentBodyMsgPresenter()}. */
  public static UpdateStudentBodyMsgPresenter newInstance() {
    // No provider is consulted here, so the returned presenter has neither the lifecycle provider
    // nor the Context injected.
    return new UpdateStudentBodyMsgPresenter();
  }
}
