/*
 * Supplies NewSharePresenter objects. get calls the no-argument constructor, then sets the
 * lifecycle provider and the context from the two held providers through
 * BasePresenter_MembersInjector. create is a static route to the constructor. newInstance returns
 * a presenter that has not had these members set.
 */
package cn.elbenex.litedu.presenter;

import android.content.Context;

import cn.elbenex.baselibrary.presenter.BasePresenter_MembersInjector;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers instead of resolved values, so the lifecycle provider and context are fetched
 * fresh at each get.
 */
public final class NewSharePresenter_Factory implements Factory<NewSharePresenter> {
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public NewSharePresenter_Factory(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewSharePresenter get() {
    // Construction comes first because both injection calls need a target object.
    NewSharePresenter instance = new NewSharePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static NewSharePresenter_Factory create(
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<Context> contextProvider) {
    // Equivalent to calling the constructor directly with the same two providers.
    return new NewSharePresenter_Factory(lifecycleProvider, contextProvider);
  }

  /** Proxies {@link NewSharePresenter#NewSharePresenter()}. */
  public static NewSharePresenter newInstance() {
    return new NewSharePresenter();
  }
}
