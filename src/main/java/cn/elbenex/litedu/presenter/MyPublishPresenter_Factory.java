/*
 * Supplies MyPublishPresenter instances through Dagger's Factory interface. get() constructs the
 * presenter with no arguments and then injects the lifecycle provider and context it inherits from
 * BasePresenter, taking one value from each stored Provider per call. create is a static shortcut
 * to the constructor, and newInstance constructs without injecting.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPublishPresenter_Factory implements Factory<MyPublishPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public MyPublishPresenter_Factory(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyPublishPresenter get() {
    // A separate presenter results from each get(); no instance is shared between calls.
    MyPublishPresenter instance = new MyPublishPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static MyPublishPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new MyPublishPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Bypasses both Providers, so the inherited lifecycle provider and context are not set by this
   * method.
   */
  public static MyPublishPresenter newInstance() {
    return new MyPublishPresenter();
  }
}
