/*
 * Builds AppointmentListPresenter objects for Dagger. get() creates a new presenter with its
 * no-argument constructor, then sets the lifecycle provider and Context through the base
 * presenter's members injector, using the two stored Provider fields. Neither provider is resolved
 * until get() runs, and every call resolves both again.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentListPresenter_Factory implements Factory<AppointmentListPresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public AppointmentListPresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppointmentListPresenter get() {
    AppointmentListPresenter instance = new AppointmentListPresenter();
    // Injection comes after construction, so the presenter's constructor runs before these two
    // members are set.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static AppointmentListPresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
    return new AppointmentListPresenter_Factory(lifecycleProvider, contextProvider);
  }

  /**
   * Gives a presenter with no injected members; the lifecycle provider and Context must be set
   * separately, for example through the matching MembersInjector.
   */
  public static AppointmentListPresenter newInstance() {
    return new AppointmentListPresenter();
  }
}
