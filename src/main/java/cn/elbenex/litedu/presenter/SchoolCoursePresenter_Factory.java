/*
 * Creates SchoolCoursePresenter objects with their base-presenter dependencies in place. get calls
 * newInstance for a plain object, then pulls one value from each Provider and passes it to
 * BasePresenter_MembersInjector, the lifecycle provider first and the context second.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolCoursePresenter_Factory implements Factory<SchoolCoursePresenter> {
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    /**
     * Source of the Context; it is read once per get call and never cached in this class.
     */
    private final Provider<Context> contextProvider;

    public SchoolCoursePresenter_Factory(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SchoolCoursePresenter get() {
        SchoolCoursePresenter instance = newInstance();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static SchoolCoursePresenter_Factory create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new SchoolCoursePresenter_Factory(lifecycleProvider, contextProvider);
    }

    /**
     * Plain constructor call with no dependency injected; get is the path that adds both.
     */
    public static SchoolCoursePresenter newInstance() {
        return new SchoolCoursePresenter();
    }
}
