/*
 * Builds a PublishNewsFragmentPresenter and completes it in one step. get creates the object
 * through its no-argument constructor via newInstance, then pulls a lifecycle provider and a
 * context from the stored Providers. It passes each to BasePresenter_MembersInjector before
 * returning the object.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishNewsFragmentPresenter_Factory implements Factory<PublishNewsFragmentPresenter> {
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    public PublishNewsFragmentPresenter_Factory(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PublishNewsFragmentPresenter get() {
        // Construction comes first because the two injection calls need an existing instance to
        // set values on.
        PublishNewsFragmentPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static PublishNewsFragmentPresenter_Factory create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new PublishNewsFragmentPresenter_Factory(lifecycleProvider, contextProvider);
    }

    /**
     * Returns an object with neither dependency set; only get adds them.
     */
    public static PublishNewsFragmentPresenter newInstance() {
        return new PublishNewsFragmentPresenter();
    }
}
