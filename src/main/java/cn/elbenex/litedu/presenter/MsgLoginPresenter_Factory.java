/*
 * Supplies MsgLoginPresenter instances through Dagger's Factory interface. Each get() call
 * constructs a new presenter, pulls one value from the lifecycle Provider and one from the Context
 * Provider, and stores both through the BasePresenter_MembersInjector setters before returning the
 * presenter. The two Providers are fixed when the factory is built, either by create or by the
 * constructor.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgLoginPresenter_Factory implements Factory<MsgLoginPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public MsgLoginPresenter_Factory(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MsgLoginPresenter get() {
    MsgLoginPresenter instance = new MsgLoginPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static MsgLoginPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new MsgLoginPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Returns a bare presenter without consulting either Provider, so the caller must set the
   * inherited fields itself.
   */
  public static MsgLoginPresenter newInstance() {
    return new MsgLoginPresenter();
  }
}
