/*
 * Hands out SchoolFragmentPresenter objects with their base-presenter fields supplied. get makes a
 * bare instance via newInstance, takes one value each from the lifecycle Provider and the context
 * Provider, and gives each to BasePresenter_MembersInjector.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolFragmentPresenter_Factory implements Factory<SchoolFragmentPresenter> {
    /**
     * Held for the life of the factory and queried again on every get, so each new instance gets
     * whatever this Provider returns at that moment.
     */
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    public SchoolFragmentPresenter_Factory(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SchoolFragmentPresenter get() {
        SchoolFragmentPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static SchoolFragmentPresenter_Factory create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new SchoolFragmentPresenter_Factory(lifecycleProvider, contextProvider);
    }

    /**
     * Bare construction only; get adds both dependencies.
     */
    public static SchoolFragmentPresenter newInstance() {
        return new SchoolFragmentPresenter();
    }
}
