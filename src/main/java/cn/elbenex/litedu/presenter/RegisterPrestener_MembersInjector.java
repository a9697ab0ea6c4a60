/*
 * Injects the lifecycle provider and context into an existing RegisterPrestener. The object itself
 * is not created here; it only receives values from the two stored Providers via
 * BasePresenter_MembersInjector.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPrestener_MembersInjector implements MembersInjector<RegisterPrestener> {
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    /**
     * Neither Provider is read here; the first get happens in injectMembers.
     */
    public RegisterPrestener_MembersInjector(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<RegisterPrestener> create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new RegisterPrestener_MembersInjector(lifecycleProvider, contextProvider);
    }

    @Override
    public void injectMembers(RegisterPrestener instance) {
        // Calling injectMembers again on the same object fetches both values again and passes them
        // on again.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    }
}
