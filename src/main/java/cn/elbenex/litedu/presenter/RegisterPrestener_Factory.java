/*
 * Supplies ready RegisterPrestener objects. get makes a bare instance with newInstance, then fills
 * in its lifecycle provider and context from the two Providers held since construction, using
 * BasePresenter_MembersInjector, and hands the object back.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPrestener_Factory implements Factory<RegisterPrestener> {
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    public RegisterPrestener_Factory(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public RegisterPrestener get() {
        // Each get call constructs a new object, so this factory never returns the same
        // RegisterPrestener twice.
        RegisterPrestener instance = newInstance();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    /**
     * Static wrapper over the constructor; the Providers are stored unchecked.
     */
    public static RegisterPrestener_Factory create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new RegisterPrestener_Factory(lifecycleProvider, contextProvider);
    }

    public static RegisterPrestener newInstance() {
        return new RegisterPrestener();
    }
}
