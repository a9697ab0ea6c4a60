/*
 * Produces PickUpAppointmentPrestener objects with their lifecycle provider and context already in
 * place. get calls the no-argument constructor and then passes the new object to
 * BasePresenter_MembersInjector, once per held provider. create gives static access to the
 * constructor. newInstance returns a presenter straight from its constructor, with neither member
 * injected.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickUpAppointmentPrestener_Factory
    implements Factory<PickUpAppointmentPrestener> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public PickUpAppointmentPrestener_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a separate presenter and reads both providers again, so no instance or
   * provided value is shared between calls.
   */
  @Override
  public PickUpAppointmentPrestener get() {
    PickUpAppointmentPrestener instance = new PickUpAppointmentPrestener();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static PickUpAppointmentPrestener_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    return new PickUpAppointmentPrestener_Factory(lifecycleProvider, contextProvider);
  }

  /** Proxies {@link PickUpAppointmentPrestener#PickUpAppointmentPrestener()}. */
  public static PickUpAppointmentPrestener newInstance() {
    // Bypasses both providers completely; the caller gets the presenter as the constructor leaves
    // it.
    return new PickUpAppointmentPrestener();
  }
}
