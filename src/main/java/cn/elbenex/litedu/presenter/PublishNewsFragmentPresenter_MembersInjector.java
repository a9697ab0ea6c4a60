/*
 * Applies the base-presenter dependencies to a PublishNewsFragmentPresenter created elsewhere. It
 * does the same work as the injection half of PublishNewsFragmentPresenter_Factory.get: one get on
 * each stored Provider, with each value handed to BasePresenter_MembersInjector.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishNewsFragmentPresenter_MembersInjector implements MembersInjector<PublishNewsFragmentPresenter> {
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    public PublishNewsFragmentPresenter_MembersInjector(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Exposes the injector only through the MembersInjector interface, so callers rely on
     * injectMembers alone.
     */
    public static MembersInjector<PublishNewsFragmentPresenter> create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new PublishNewsFragmentPresenter_MembersInjector(lifecycleProvider, contextProvider);
    }

    @Override
    public void injectMembers(PublishNewsFragmentPresenter instance) {
        // The lifecycle provider is requested and passed before the context; a null Provider
        // throws here rather than at construction.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    }
}
