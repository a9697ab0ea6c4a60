/*
 * Produces SelectShareScopePresenter objects with their base-presenter dependencies set. get calls
 * newInstance for a plain object, then fetches a lifecycle provider and a context from the stored
 * Providers and hands each to BasePresenter_MembersInjector before returning the object.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectShareScopePresenter_Factory implements Factory<SelectShareScopePresenter> {
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    public SelectShareScopePresenter_Factory(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SelectShareScopePresenter get() {
        // Construction precedes injection, because both calls below need an existing object.
        SelectShareScopePresenter instance = newInstance();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    /**
     * Static shortcut to the constructor.
     */
    public static SelectShareScopePresenter_Factory create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new SelectShareScopePresenter_Factory(lifecycleProvider, contextProvider);
    }

    /**
     * Returns an object with neither dependency set; only get adds them.
     */
    public static SelectShareScopePresenter newInstance() {
        return new SelectShareScopePresenter();
    }
}
