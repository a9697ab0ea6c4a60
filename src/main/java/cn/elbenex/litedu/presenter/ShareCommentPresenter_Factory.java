/*
 * Builds ShareCommentPresenter objects ready for the base presenter code. get creates a plain
 * instance with newInstance, pulls one value from the lifecycle Provider and one from the context
 * Provider, and passes each to BasePresenter_MembersInjector.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareCommentPresenter_Factory implements Factory<ShareCommentPresenter> {
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    public ShareCommentPresenter_Factory(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ShareCommentPresenter get() {
        // A new object is made on each call, so this factory never reuses an instance.
        ShareCommentPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static ShareCommentPresenter_Factory create(Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<Context> contextProvider) {
        return new ShareCommentPresenter_Factory(lifecycleProvider, contextProvider);
    }

    /**
     * Does no injection; objects made here lack both dependencies until something else supplies
     * them.
     */
    public static ShareCommentPresenter newInstance() {
        return new ShareCommentPresenter();
    }
}
