/*
 * Builds a StudentSignInPresenter through its no-argument constructor and then fills in the
 * lifecycle provider and Context, so get() returns an injected presenter. create wraps the two
 * providers in a factory, while newInstance skips injection and returns a bare presenter.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentSignInPresenter_Factory implements Factory<StudentSignInPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public StudentSignInPresenter_Factory(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StudentSignInPresenter get() {
      // The presenter is constructed first because both injection calls act on an existing
      // instance; each get() yields a new presenter.
      StudentSignInPresenter instance = new StudentSignInPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static StudentSignInPresenter_Factory create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new StudentSignInPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /** Proxies {@link StudentSignInPresenter#StudentSignInPresenter()}. */
  public static StudentSignInPresenter newInstance() {
    // Nothing is injected here, so the lifecycle provider and Context stay unset until supplied
    // some other way.
    return new StudentSignInPresenter();
  }
}
