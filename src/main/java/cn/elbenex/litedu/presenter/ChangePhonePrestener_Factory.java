/*
 * Builds ChangePhonePrestener objects for Dagger. get() creates a new presenter with its
 * no-argument constructor, then sets the lifecycle provider and Context through the base
 * presenter's members injector. The two stored Provider fields are resolved only inside get(), and
 * each call asks them again.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhonePrestener_Factory implements Factory<ChangePhonePrestener> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public ChangePhonePrestener_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangePhonePrestener get() {
    ChangePhonePrestener instance = new ChangePhonePrestener();
    // Injection comes after the constructor returns, so these two members are not yet set while it
    // runs.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ChangePhonePrestener_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new ChangePhonePrestener_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Returns a presenter with no injected members; the caller must set them, for example through
   * ChangePhonePrestener_MembersInjector.
   */
  public static ChangePhonePrestener newInstance() {
    return new ChangePhonePrestener();
  }
}
