/*
 * Completes a SchoolCoursePresenter that was built by other means. It gives the object a lifecycle
 * provider and a context, each fetched from a Provider held by this injector and passed to
 * BasePresenter_MembersInjector.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolCoursePresenter_MembersInjector implements MembersInjector<SchoolCoursePresenter> {
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    public SchoolCoursePresenter_MembersInjector(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static factory over the constructor, returned under the MembersInjector interface.
     */
    public static MembersInjector<SchoolCoursePresenter> create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new SchoolCoursePresenter_MembersInjector(lifecycleProvider, contextProvider);
    }

    @Override
    public void injectMembers(SchoolCoursePresenter instance) {
        // Both Providers are consulted on every call; nothing is remembered between calls.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    }
}
