/*
 * Supplies IdentityRegisterPresenter objects. get calls the no-argument constructor, then pulls a
 * lifecycle provider and a Context from the providers kept since construction and passes them, in
 * that order, to BasePresenter_MembersInjector before returning the object. create is a static
 * wrapper around the constructor.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentityRegisterPresenter_Factory implements Factory<IdentityRegisterPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public IdentityRegisterPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentityRegisterPresenter get() {
    // The object is constructed before either provider is read, so an exception from a provider
    // means no object is returned.
    IdentityRegisterPresenter instance = new IdentityRegisterPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static IdentityRegisterPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new IdentityRegisterPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Gives a bare object with neither value passed in.
   */
  public static IdentityRegisterPresenter newInstance() {
    return new IdentityRegisterPresenter();
  }
}
