/*
 * Assembles SchoolListPresenter objects. get constructs one through newInstance and supplies a
 * lifecycle provider and a context through BasePresenter_MembersInjector. Each value is pulled
 * from a Provider held since construction, and the finished object is returned.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolListPresenter_Factory implements Factory<SchoolListPresenter> {
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    public SchoolListPresenter_Factory(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SchoolListPresenter get() {
        // A new object is made on every call, and the factory keeps no reference to it afterwards.
        SchoolListPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    /**
     * Static route to the constructor; both Providers are stored unread.
     */
    public static SchoolListPresenter_Factory create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new SchoolListPresenter_Factory(lifecycleProvider, contextProvider);
    }

    public static SchoolListPresenter newInstance() {
        return new SchoolListPresenter();
    }
}
