/*
 * Produces LoginPresenter objects ready for use. get builds one, then passes it a lifecycle
 * provider and a Context drawn from the stored providers before returning it. create wraps the
 * constructor, and newInstance returns an object with no such injection.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public LoginPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPresenter get() {
    // A new presenter is made per call, and the providers are read after construction, so a
    // throwing provider means nothing is returned.
    LoginPresenter instance = new LoginPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new LoginPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * The caller must inject both values itself.
   */
  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
