/*
 * Fills in the lifecycle provider and context of a SchoolListPresenter constructed elsewhere. It
 * takes a value from each stored Provider and passes it to BasePresenter_MembersInjector.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolListPresenter_MembersInjector implements MembersInjector<SchoolListPresenter> {
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    public SchoolListPresenter_MembersInjector(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Returns the new injector typed as MembersInjector, hiding the concrete class.
     */
    public static MembersInjector<SchoolListPresenter> create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new SchoolListPresenter_MembersInjector(lifecycleProvider, contextProvider);
    }

    @Override
    public void injectMembers(SchoolListPresenter instance) {
        // Makes two separate Provider lookups per call, lifecycle provider first; nothing is
        // cached between calls.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    }
}
