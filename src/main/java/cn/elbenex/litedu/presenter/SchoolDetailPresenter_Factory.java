/*
 * Produces SchoolDetailPresenter objects ready for the base presenter code. get builds one through
 * newInstance, then fetches a lifecycle provider and a context from the stored Providers and
 * passes each to BasePresenter_MembersInjector before returning the object.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolDetailPresenter_Factory implements Factory<SchoolDetailPresenter> {
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    public SchoolDetailPresenter_Factory(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SchoolDetailPresenter get() {
        // Has to come first, because the two injection calls below need the instance they set
        // values on.
        SchoolDetailPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    /**
     * Creates a new factory on each call; the Providers passed in are not checked for null.
     */
    public static SchoolDetailPresenter_Factory create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new SchoolDetailPresenter_Factory(lifecycleProvider, contextProvider);
    }

    public static SchoolDetailPresenter newInstance() {
        return new SchoolDetailPresenter();
    }
}
