/*
 * Injects the two base-presenter dependencies into a SchoolFragmentPresenter created elsewhere.
 * injectMembers asks each stored Provider for a value and passes it to the matching static method
 * of BasePresenter_MembersInjector.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolFragmentPresenter_MembersInjector implements MembersInjector<SchoolFragmentPresenter> {
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    /**
     * Keeps both Providers as passed; a null one surfaces as a NullPointerException inside
     * injectMembers.
     */
    public SchoolFragmentPresenter_MembersInjector(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<SchoolFragmentPresenter> create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new SchoolFragmentPresenter_MembersInjector(lifecycleProvider, contextProvider);
    }

    @Override
    public void injectMembers(SchoolFragmentPresenter instance) {
        // Values come from the Providers at call time, so repeated calls can pass different
        // objects when the bindings are unscoped.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    }
}
