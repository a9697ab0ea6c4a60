/*
 * Sets the two base-presenter dependencies on a PickUpAppointmentPrestener that already exists.
 * injectMembers pulls one value from each stored Provider and passes it to the matching static
 * method on BasePresenter_MembersInjector, the lifecycle provider before the context.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickUpAppointmentPrestener_MembersInjector implements MembersInjector<PickUpAppointmentPrestener> {
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    /**
     * Providers are kept as given; a null one fails only later, when injectMembers calls get on
     * it.
     */
    public PickUpAppointmentPrestener_MembersInjector(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<PickUpAppointmentPrestener> create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new PickUpAppointmentPrestener_MembersInjector(lifecycleProvider, contextProvider);
    }

    @Override
    public void injectMembers(PickUpAppointmentPrestener instance) {
        // Values are fetched on every call, so whether two instances share them depends on how the
        // providers are bound.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    }
}
