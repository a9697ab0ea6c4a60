/*
 * Sets the lifecycle provider and context on a SchoolDetailPresenter that already exists. It reads
 * one value from each of the two Providers it was built with and forwards each to
 * BasePresenter_MembersInjector.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolDetailPresenter_MembersInjector implements MembersInjector<SchoolDetailPresenter> {
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    /**
     * Only stores the Providers; no value is fetched until injectMembers runs.
     */
    public SchoolDetailPresenter_MembersInjector(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<SchoolDetailPresenter> create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new SchoolDetailPresenter_MembersInjector(lifecycleProvider, contextProvider);
    }

    @Override
    public void injectMembers(SchoolDetailPresenter instance) {
        // The lifecycle provider goes in before the context; if the first get throws, the context
        // is never requested.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    }
}
