/*
 * Gives an existing SelectShareScopePresenter its lifecycle provider and context. injectMembers
 * reads one value from each Provider stored at construction and forwards it to
 * BasePresenter_MembersInjector.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectShareScopePresenter_MembersInjector implements MembersInjector<SelectShareScopePresenter> {
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    /**
     * Stores the Providers without reading them or checking them for null.
     */
    public SelectShareScopePresenter_MembersInjector(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<SelectShareScopePresenter> create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new SelectShareScopePresenter_MembersInjector(lifecycleProvider, contextProvider);
    }

    @Override
    public void injectMembers(SelectShareScopePresenter instance) {
        // Both lookups happen on each call, lifecycle provider first; a failure in the first get
        // stops before the context is requested.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    }
}
